package com.cylavik.eq.student.support.interfaces;

/**
 * Func0
 *
 */

public interface CallbackFunction {
    /**
     * 没有返回值的方法
     */
    void callback();
}
