/*
 * Single-method callback that performs the handling for one notification group.
 */
package com.cylavik.eq.student.feature.notify_center;

public interface Dispatcher {

    void dispatch();
}
