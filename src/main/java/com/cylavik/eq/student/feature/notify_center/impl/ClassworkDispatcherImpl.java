/*
 * Dispatcher that NotifyDispatchCtrl builds for the classwork-released group key, keeping the
 * Context passed in by the controller.
 */
package com.cylavik.eq.student.feature.notify_center.impl;

import android.content.Context;

import com.cylavik.eq.student.feature.notify_center.Dispatcher;

public class ClassworkDispatcherImpl implements Dispatcher {

    private Context mContext;

    public ClassworkDispatcherImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void dispatch() {
    }
}
