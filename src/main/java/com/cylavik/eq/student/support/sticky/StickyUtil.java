/*
 * Flattens items into header models grouped by the converter's head id, attaching each group's
 * items as that header's sub-items.
 */
package com.cylavik.eq.student.support.sticky;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class StickyUtil {
    /**
     * 转化为悬浮列表
     *
     * @param data   需要加入到悬浮列表中的数据列表
     * @param helper 转换助手辅助类
     * @param <T>    数据类型
     * @return 悬浮列表
     */
    public static <T> List<StickyModel<T>> convertToStickyList(List<T> data, StickyConverter<T> helper) {
        // Only header models go into the returned list, one per distinct head id, in order of
        // first appearance. Data models are reachable only through each header's sub-items. Ids 5,
        // 7, 5 give [head5, head7], with two sub-items under head5. Empty input gives an empty
        // list; null input throws.
        List<StickyModel<T>> list = new ArrayList<>();

        SparseArray<StickyModel<T>> headRecord = new SparseArray<>();
        SparseArray<List<StickyModel<T>>> dataRecord = new SparseArray<>();

        for (T item : data) {

            int headId = helper.getHeadId(item);

            // 获取头悬浮项目实例
            StickyModel<T> head = headRecord.get(headId);
            if (null == head) {
                // The header text comes from the first item seen with this id; later items in the
                // group do not change it.
                head = StickyModel.headInstance(helper.getHeadName(item));
                headRecord.put(headId, head);
                list.add(head);
            }

            // 获取数据悬浮项实例表
            List<StickyModel<T>> subList = dataRecord.get(headId);
            if (null == subList) {
                subList = new ArrayList<>();
                dataRecord.put(headId, subList);
            }

            // 生成子数据项目，并添加到头数据中
            subList.add(StickyModel.dataInstance(item));

            // 构建关联父子关系
            if (null == head.getSubItems()) {
                head.setSubItems(subList);
            }
        }

        return list;
    }
}
