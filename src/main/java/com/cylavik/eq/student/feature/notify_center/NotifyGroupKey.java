/*
 * Group-key constants that NotifyDispatchCtrl switches on to pick a dispatcher.
 */
package com.cylavik.eq.student.feature.notify_center;

public final class NotifyGroupKey {

    public static final String CLASSWORK_RELEASED_STUDENT = "";
}
