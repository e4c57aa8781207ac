/*
 * Holds one page of results: the total count across all pages plus the items of the current page.
 * Gson fills it, since it has getters only.
 */
package com.cylavik.eq.student.model.base;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表结果：总数和当前页数据
 */
public class ResultListModel<T> implements Serializable {
    private int totalCount;
    private List<T> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<T> getList() {
        return list;
    }
}
