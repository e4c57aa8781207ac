/*
 * Sorts lists in place with Collections.sort. The text of each item is turned into toneless
 * pinyin, and the strings are compared lexicographically. sortByChinese takes its text, and an
 * optional tie-break key, from a ChineseSortGetter. The enum sorts work on types that also
 * implement GsonEnum. They compare by getValue, by the pinyin of name(), or by the name first with
 * the value as a tie-break, all through one shared comparator.
 */
package com.cylavik.eq.student.util;

import android.util.Log;

import com.cylavik.eq.student.support.json.GsonEnum;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortUtil {

    private static final String TAG = SortUtil.class.getSimpleName();

    /**
     * get supplies the primary text; getSub supplies the tie-break key. getSub throws unless
     * overridden, so any caller passing isUseSub true must override it.
     */
    public static abstract class ChineseSortGetter<T, C extends Comparable<C>> {

        /**
         * 用于拼音排序
         *
         * @param source 原对象
         * @return 需要排序的字段
         */
        public abstract String get(T source);

        /**
         * 用于次级排序，若需要使用，则需要重写该方法
         * {@link SortUtil#sortByChinese(List, ChineseSortGetter, boolean)}
         *
         * @param source 原对象
         * @return 次级排序的字段
         */
        public C getSub(T source) {
            throw new RuntimeException("使用前需先重写该方法！");
        }
    }

    /**
     * 对中文进行排序
     *
     * @param list   待排序列表
     * @param getter 获取排序字段
     */
    public static <T, C extends Comparable<C>> void sortByChinese(List<T> list, ChineseSortGetter<T, C> getter) {
        sortByChinese(list, getter, false);
    }

    /**
     * 对中文进行排序
     *
     * @param list   待排序列表
     * @param getter 获取排序字段
     * @param isUseSub 是否使用次级排序字段
     */
    public static <T, C extends Comparable<C>> void sortByChinese(List<T> list, ChineseSortGetter<T, C> getter,
                                                                  boolean isUseSub) {
        // Pinyin is recomputed for both items on every comparison rather than cached once per
        // item.
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T lhs, T rhs) {
                int compare;
                try {
                    String lStr = PinyinHelper.convertToPinyinString(getter.get(lhs), "",
                            PinyinFormat.WITHOUT_TONE);
                    String rStr = PinyinHelper.convertToPinyinString(getter.get(rhs), "",
                            PinyinFormat.WITHOUT_TONE);
                    // Example: 李 becomes "li" and 张 becomes "zhang", so 李 sorts first.
                    compare = lStr.compareTo(rStr);
                } catch (PinyinException e) {
                    Log.e(TAG, "compare: ", e);
                    // A conversion failure counts as equal, so the pair falls to the sub key or
                    // keeps the order Collections.sort gives ties.
                    compare = 0;
                }

                if (isUseSub && compare == 0) {
                    // Reached only on a primary tie with isUseSub set, which is where getSub must
                    // be overridden.
                    return getter.getSub(lhs).compareTo(getter.getSub(rhs));
                }

                return compare;
            }
        });
    }

    /**
     * 按照枚举的值进行排序
     *
     * @param list 枚举列表
     * @param <E>  枚举类型
     */
    public static <E extends Enum<E> & GsonEnum<E>> void sortByEnumValue(List<E> list) {
        sortByEnum(list, "value", null);
    }

    /**
     * 按照枚举的名称进行排序
     *
     * @param list 枚举列表
     * @param <E>  枚举类型
     */
    public static <E extends Enum<E> & GsonEnum<E>> void sortByEnumName(List<E> list) {
        sortByEnum(list, "name", null);
    }

    /**
     * 按照枚举的名称和值进行混合排序
     * <p>
     * 把 List 按照枚举的名称进行排序
     * 当名称完全相同时，按照 value 排序
     *
     * @param list 枚举列表
     * @param <E>  枚举类型
     */
    public static <E extends Enum<E> & GsonEnum<E>> void sortByEnumNameValue(List<E> list) {
        sortByEnum(list, "name", "value");
    }

    private static <E extends Enum<E> & GsonEnum<E>> void sortByEnum(List<E> list,
                                                                     final String sortKey,
                                                                     final String subSortKey) {
        Collections.sort(list, new Comparator<E>() {

            @Override
            public int compare(E lhs, E rhs) {
                int compare = 0;

                // A "value" key returns at once, so subSortKey is never consulted. This call
                // resolves to the private two-argument overload.
                if ("value".equals(sortKey)) {
                    return sortByEnumValue(lhs, rhs);
                }

                if ("name".equals(sortKey)) {
                    compare = sortByEnumName(lhs, rhs);
                }

                if (compare != 0) {
                    return compare;
                }

                if ("value".equals(subSortKey)) {
                    return sortByEnumValue(lhs, rhs);
                }

                // Keys other than "name" and "value" leave compare at 0, so every pair ties.
                return compare;
            }
        });
    }

    private static <E extends Enum<E> & GsonEnum<E>> int sortByEnumValue(E lhs, E rhs) {
        // Example: values 3 and 5 give -2, so lhs sorts first; ascending by value.
        return lhs.getValue() - rhs.getValue();
    }

    private static <E extends Enum<E> & GsonEnum<E>> int sortByEnumName(E lhs, E rhs) {
        int compare;
        try {
            // Uses the enum constant's name(), not any display text, as the pinyin source.
            String lStr = PinyinHelper.convertToPinyinString(lhs.name(), "", PinyinFormat.WITHOUT_TONE);
            String rStr = PinyinHelper.convertToPinyinString(rhs.name(), "", PinyinFormat.WITHOUT_TONE);
            compare = lStr.compareTo(rStr);
        } catch (PinyinException e) {
            e.printStackTrace();
            compare = 0;
        }
        return compare;
    }
}
