/*
 * Delegate contract for sticky lists with several layouts: it maps each item to a view type, then
 * a layout, then a binding.
 */
package com.cylavik.eq.student.support.sticky;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 使用粘性控件支持多布局view的代理接口
 */
public interface IMultiDelegate<T> {

    int CUSTOM_MULTI_TYPE = 100;

    int getMultiItemType(T data);

    int getMultiLayoutResId(int type);

    void convertMultiData(BaseViewHolder helper, int type, T data);

}
