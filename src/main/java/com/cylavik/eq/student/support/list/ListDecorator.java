/*
 * Chainable list helper in query style: load wraps a list, each step builds a new wrapper, and
 * toList hands back the current list. map, filter and distinct build new ArrayLists. orderBy sorts
 * a copy and returns an OrderedListDecorator that remembers its comparator so thenBy can add
 * tie-breakers.
 */
package com.cylavik.eq.student.support.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List操作的装饰者
 * C#风格操作
 *
 */
public class ListDecorator<T> {
    /**
     * load stores the caller's list itself, so toList right after load returns that same object.
     */
    protected List<T> list;

    ListDecorator(List<T> list) {
        this.list = list;
    }

    public static <T> ListDecorator<T> load(List<T> list) {
        return new ListDecorator<>(list);
    }

    public List<T> toList() {
        return list;
    }

    public <TResult> ListDecorator<TResult> map(Function1<T, TResult> selector) {
        List<TResult> result = new ArrayList<>();
        for (T t : list) {
            result.add(selector.invoke(t));
        }
        return ListDecorator.load(result);
    }

    public ListDecorator<T> filter(Function1<T, Boolean> predicate) {
        List<T> result = new ArrayList<>();
        for (T t : list) {
            if (predicate.invoke(t)) {
                result.add(t);
            }
        }
        return ListDecorator.load(result);
    }

    /**
     * Keys are compared with their natural order. A null key from the selector would throw when
     * compareTo is called on it.
     */
    public <TKey extends Comparable<TKey>> OrderedListDecorator<T> orderBy(final Function1<T, TKey> selector) {
        return orderBy((left, right) -> selector.invoke(left).compareTo(selector.invoke(right)));
    }

    public <TKey> OrderedListDecorator<T> orderBy(final Function1<T, TKey> selector, final Comparator<TKey> comparator) {
        return orderBy((left, right) -> comparator.compare(selector.invoke(left), selector.invoke(right)));
    }

    /**
     * The HashSet removes duplicates through equals and hashCode, but it does not keep the
     * original element order.
     */
    public ListDecorator<T> distinct() {
        Set<T> set = new HashSet<>(list);
        return ListDecorator.load(new ArrayList<>(set));
    }

    public <TKey, TValue> ListDecorator<T> toMap(Function1<T, TKey> keySelector, Function1<T, TValue> valueSelector) {
        Set<T> set = new HashSet<>(list);
        return ListDecorator.load(new ArrayList<>(set));
    }

    /**
     * Collections.sort is stable, so elements with equal keys keep their relative order. The
     * comparator list starts with this one comparator as the primary key.
     */
    private OrderedListDecorator<T> orderBy(Comparator<T> comparator) {
        List<T> result = new ArrayList<>(list);
        Collections.sort(result, comparator);
        List<Comparator<T>> comparatorList = new ArrayList<>();
        comparatorList.add(comparator);
        return OrderedListDecorator.load(result, comparatorList);
    }
}
