/*
 * Sorted list wrapper that supports adding secondary sort keys after orderBy. It keeps the chain
 * of comparators. Each thenBy call appends to that chain and re-sorts a fresh copy, comparing with
 * each comparator in turn until one returns a non-zero result.
 */
package com.cylavik.eq.student.support.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 排序List
 *
 */

public class OrderedListDecorator<T> extends ListDecorator<T> {
    /**
     * This list is passed on to each new wrapper without being copied, so every wrapper in one
     * chain shares it.
     */
    private List<Comparator<T>> comparatorList;

    private OrderedListDecorator(List<T> list, List<Comparator<T>> comparatorList) {
        super(list);
        this.comparatorList = comparatorList;
    }

    static <T> OrderedListDecorator<T> load(List<T> list, List<Comparator<T>> comparatorList) {
        return new OrderedListDecorator<>(list, comparatorList);
    }

    public <TKey extends Comparable<TKey>> OrderedListDecorator<T> thenBy(final Function1<T, TKey> selector) {
        return thenBy((left, right) -> selector.invoke(left).compareTo(selector.invoke(right)));
    }

    public <TKey> OrderedListDecorator<T> thenBy(final Function1<T, TKey> selector, final Comparator<TKey> comparator) {
        return thenBy((left, right) -> comparator.compare(selector.invoke(left), selector.invoke(right)));
    }

    private OrderedListDecorator<T> thenBy(Comparator<T> comparator) {
        // Appending changes the shared list, so the comparator also stays in the chain of the
        // wrapper thenBy was called on.
        comparatorList.add(comparator);
        List<T> result = new ArrayList<>(list);
        // Elements are compared by the comparators in chain order. For example, with orderBy age
        // then thenBy name, two items of equal age are ordered by name, and 0 is returned only
        // when every key ties.
        Collections.sort(result, (left, right) -> {
            int ret;
            for (Comparator<T> c : comparatorList) {
                ret = c.compare(left, right);
                if(ret != 0){
                    return  ret;
                }
            }

            return 0;
        });
        return OrderedListDecorator.load(result, comparatorList);
    }
}
