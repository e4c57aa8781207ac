/*
 * A LinearLayoutManager that reports it cannot scroll vertically, so a nested list shows its items
 * and leaves scrolling to the outer list.
 */
package com.cylavik.eq.student.support.decoration;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 不能自行竖向滚动的线性布局，用于嵌在外层列表项中的子列表（由外层列表滚动）
 */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
