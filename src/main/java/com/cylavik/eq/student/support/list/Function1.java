package com.cylavik.eq.student.support.list;

/**
 * 带有一个参数的函数 (receive 1 parameter call function)
 *
 */

public interface Function1<T, TResult> {
    /**
     * Single-argument function used for selectors and predicates.
     */
    TResult invoke(T t);
}
