/*
 * Models one row of a sticky-header list. A row is either a header carrying display text or a data
 * row wrapping an item of type T. Rows are made only by headInstance and dataInstance, which fix
 * itemType for the object's life. Through the expandable base class, a header holds its data rows
 * as sub-items. getLevel places headers at level 0 and data rows one level below.
 */
package com.cylavik.eq.student.support.sticky;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.IExpandable;

import java.io.Serializable;

public class StickyModel<T> extends AbstractExpandableItem<StickyModel<T>> implements Serializable {
    /**
     * 悬浮头布局类型
     */
    public static final int STICKY_HEAD = 1;
    /**
     * 悬浮头对应子项内容布局类型
     */
    public static final int STICKY_DATA = 2;

    /**
     * 布局类型
     */
    private final int itemType;
    /**
     * 头布局文本
     */
    private CharSequence head;
    /**
     * 数据实体对象
     */
    private T data;

    /**
     * Private, so itemType can only be STICKY_HEAD or STICKY_DATA. The field that does not apply
     * to the kind starts as null.
     */
    private StickyModel(int itemType, CharSequence head, T data) {
        super();

        this.itemType = itemType;
        this.head = head;
        this.data = data;
    }

    public int getItemType() {
        return itemType;
    }

    public CharSequence getHead() {
        return head;
    }

    public void setHead(CharSequence head) {
        this.head = head;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public static <T> StickyModel<T> headInstance(CharSequence head) {
        return new StickyModel<>(STICKY_HEAD, head, null);
    }

    public static <T> StickyModel<T> dataInstance(T data) {
        return new StickyModel<>(STICKY_DATA, null, data);
    }

    public boolean isHead() {
        return STICKY_HEAD == itemType;
    }

    public boolean isData() {
        return STICKY_DATA == itemType;
    }

    @Override
    public int getLevel() {
        // Because the constructor is private, only the two constants reach this switch, so -1 is
        // not returned in practice. Data wrapping an IExpandable sits one level below that item's
        // own level, so a level-0 expandable gives 1. Any other data returns STICKY_HEAD, which is
        // 1.
        switch (itemType) {
            case STICKY_HEAD:
                return 0;
            case STICKY_DATA:
                return data instanceof IExpandable
                        ? ((IExpandable) data).getLevel() + 1 : STICKY_HEAD;
            default:
                return -1;
        }
    }
}
