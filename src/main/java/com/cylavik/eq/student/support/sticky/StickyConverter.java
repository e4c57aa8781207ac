/*
 * Gives, for a data item, the name and id of its sticky head.
 */
package com.cylavik.eq.student.support.sticky;

/**
 * 粘性转换器
 */
public interface StickyConverter<T> {

    CharSequence getHeadName(final T data);

    int getHeadId(final T data);

}
