/*
 * Binds StickyModel items to either a head layout or a data layout on top of BaseQuickAdapter. The
 * constructor installs a multi-type delegate that reads each item's type from
 * StickyModel.getItemType and registers STICKY_HEAD and STICKY_DATA with the two layout ids.
 * convert then routes each row to convertHead or convertData, which subclasses implement.
 */
package com.cylavik.eq.student.support.sticky;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public abstract class StickyAdapter<T> extends BaseQuickAdapter<StickyModel<T>, BaseViewHolder> {

    protected final int mHeadLayoutResId;

    private final int mDataLayoutResId;

    public StickyAdapter(final int headLayoutResId, final int dataLayoutResId) {
        this(headLayoutResId, dataLayoutResId, null);
    }

    public StickyAdapter(final int headLayoutResId, final int dataLayoutResId, final List<StickyModel<T>> data) {
        super(data);
        this.mHeadLayoutResId = headLayoutResId;
        this.mDataLayoutResId = dataLayoutResId;
        initMultiType();
    }

    /**
     * Called from the constructor only after both layout ids are stored, because the registration
     * reads them.
     */
    private void initMultiType() {
        this.setMultiTypeDelegate(new MultiTypeDelegate<StickyModel<T>>() {
            @Override
            protected int getItemType(final StickyModel<T> entity) {
                return entity.getItemType();
            }
        });
        // 1: head, 2: data
        getMultiTypeDelegate()
            .registerItemType(StickyModel.STICKY_HEAD, mHeadLayoutResId)
            .registerItemType(StickyModel.STICKY_DATA, mDataLayoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, StickyModel<T> item) {
        switch (holder.getItemViewType()) {
            case StickyModel.STICKY_HEAD:
                convertHead(holder, item.getHead(), item);
                break;
            case StickyModel.STICKY_DATA:
                convertData(holder, item.getData(), item);
                break;
            // Rows of any other view type are left unbound.
            default:
                break;
        }
    }

    protected abstract void convertHead(final BaseViewHolder helper, final CharSequence head, final AbstractExpandableItem<StickyModel<T>> item);

    /**
     * Receives the item's data, with the whole item available for expandable-state details.
     */
    protected abstract void convertData(final BaseViewHolder helper, final T data, final AbstractExpandableItem<StickyModel<T>> item);

}
