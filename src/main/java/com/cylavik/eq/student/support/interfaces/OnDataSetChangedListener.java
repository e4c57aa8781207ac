package com.cylavik.eq.student.support.interfaces;

/**
 * 数据改变监听器
 *
 */

public interface OnDataSetChangedListener {

    /**
     * 当数据源有改变时触发
     */
    void onDataSetChanged();
}
