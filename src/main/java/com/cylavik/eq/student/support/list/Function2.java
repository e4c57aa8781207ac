/*
 * Two-argument function returning a result, used like a lambda.
 */
package com.cylavik.eq.student.support.list;

/**
 * 带有两个参数的函数
 *
 */

public interface Function2<T1, T2, TResult> {
    TResult invoke(T1 t1, T2 t2);
}
