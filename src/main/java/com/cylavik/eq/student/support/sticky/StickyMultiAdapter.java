/*
 * Shows data rows in several layouts under sticky headers. A MultiTypeDelegate maps each model to
 * a view type: headers keep STICKY_HEAD, and data rows use the subclass's getMultiItemType plus
 * CUSTOM_MULTI_TYPE. The constructor registers every layout. convert strips the offset again and
 * hands the row to convertMultiStickyData, which subclasses implement instead of convertData and
 * convertMultiData.
 */
package com.cylavik.eq.student.support.sticky;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public abstract class StickyMultiAdapter<T> extends StickyAdapter<T> implements IMultiDelegate<T> {
    /**
     * 内容布局资源类型列表
     */
    private final List<Integer> mItemTypes;

    public StickyMultiAdapter(int headLayoutId, List<Integer> itemTypes) {
        this(headLayoutId, itemTypes, null);
    }

    /**
     * mItemTypes must be assigned before initMultiType, which iterates it; a null list fails
     * there. getMultiLayoutResId runs from this constructor, before subclass field initializers,
     * so overrides must not depend on instance fields.
     */
    public StickyMultiAdapter(int headLayoutId, List<Integer> itemTypes, List<StickyModel<T>> data) {
        super(headLayoutId, 0, data);

        mItemTypes = itemTypes;
        initMultiType();
    }

    private void initMultiType() {
        setMultiTypeDelegate(new MultiTypeDelegate<StickyModel<T>>() {
            @Override
            protected int getItemType(StickyModel<T> stickyModel) {
                // getMultiItemType must return a value listed in mItemTypes; otherwise the
                // resulting view type has no registered layout.
                final int rawItemType = stickyModel.getItemType();
                return StickyModel.STICKY_DATA == rawItemType
                        ? StickyMultiAdapter.this.getMultiItemType(stickyModel.getData()) + CUSTOM_MULTI_TYPE
                        : rawItemType;
            }
        });

        // 头布局固定
        MultiTypeDelegate subDelegate = getMultiTypeDelegate()
                .registerItemType(StickyModel.STICKY_HEAD, mHeadLayoutResId);

        // 具体值可变，且与内容类型偏移100
        for (int itemType : mItemTypes) {
            // The offset keeps data view types apart from STICKY_HEAD. Each itemType +
            // CUSTOM_MULTI_TYPE must differ from it, or convert would treat that row as a header.
            subDelegate.registerItemType(itemType + CUSTOM_MULTI_TYPE, getMultiLayoutResId(itemType));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StickyModel<T> item) {
        switch (helper.getItemViewType()) {
            case StickyModel.STICKY_HEAD:
                convertHead(helper, item.getHead(), item);
                break;
            default:
                final int itemType = helper.getItemViewType();
                // Subtracting the offset gives back the type the subclass returned. A subclass
                // type 3 is shown under view type 3 + CUSTOM_MULTI_TYPE and arrives here as 3.
                convertMultiStickyData(helper, itemType - CUSTOM_MULTI_TYPE, item.getData(), item);
                break;
        }
    }

    @Override
    protected void convertData(BaseViewHolder helper, T item, AbstractExpandableItem<StickyModel<T>> stickyModel) {
        // 选择性不使用，由convertMultiStickyData方法替换
    }

    @Override
    public void convertMultiData(BaseViewHolder helper, int itemType, T item) {
        // 选择性不使用，由convertMultiStickyData方法替换
    }

    /**
     * Receives the unshifted data type, the wrapped item and its StickyModel, passed as the
     * expandable item.
     */
    protected abstract void convertMultiStickyData(BaseViewHolder helper, int itemType, T item,
                                                   AbstractExpandableItem<StickyModel<T>> stickyModel);
}
