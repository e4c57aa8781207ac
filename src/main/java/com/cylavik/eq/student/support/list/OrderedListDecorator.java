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
    private List<Comparator<T>> comparatorList;

    private OrderedListDecorator(List<T> list, List<Comparator<T>> comparatorList) {
        super(list);
        this.comparatorList = comparatorList;
    }

    static <T> OrderedListDecorator<T> load(List<T> list, List<Comparator<T>> comparatorList) {
        return new OrderedListDecorator<>(list, comparatorList);
    }

    public <TKey extends Comparable<TKey>> OrderedListDecorator<T> thenBy(final Function1<T, TKey> selector) {
        return thenBy((Comparator<T>) (t2, t1) -> selector.invoke(t2).compareTo(selector.invoke(t1)));
    }

    public <TKey> OrderedListDecorator<T> thenBy(final Function1<T, TKey> selector, final Comparator<TKey> comparator) {
        return thenBy((Comparator<T>) (t2, t1) -> comparator.compare(selector.invoke(t2), selector.invoke(t1)));
    }

    private OrderedListDecorator<T> thenBy(Comparator<T> selector) {
        // The comparator list is shared, not copied, with this decorator and the one returned.
        // Repeated thenBy calls therefore keep adding to it.
        comparatorList.add(selector);
        List<T> result = new ArrayList<>(list);
        // Re-sorts using every comparator in order, and the first non-zero result decides. For
        // example, orderBy(age).thenBy(name) compares names only for equal ages.
        Collections.sort(result, (t2, t1) -> {
            int ret;
            for (Comparator<T> c : comparatorList) {
                ret = c.compare(t2, t1);
                if(ret != 0){
                    return  ret;
                }
            }

            return 0;
        });
        return OrderedListDecorator.load(result, comparatorList);
    }
}
