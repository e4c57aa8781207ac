/*
 * Routes a received notification to a Dispatcher chosen by its group key. dispatch takes the group
 * key and target ID string from the model and passes them to _dispatch. _dispatch maps the key to
 * an implementation built with the stored Context and runs it.
 */
package com.cylavik.eq.student.feature.notify_center;

import android.content.Context;

import com.cylavik.eq.student.feature.notify_center.impl.ClassworkDispatcherImpl;
import com.cylavik.eq.student.model.feature.message.NotifyReceiveUserModel;

public class NotifyDispatchCtrl {

    public static final String TARGET_ID_SEPARATOR = "|";

    private Context mContext;
    private Dispatcher mDispatcher;

    /**
     * Instances are created only through newInstance.
     */
    private NotifyDispatchCtrl(Context context) {
        this.mContext = context;
    }

    public static NotifyDispatchCtrl newInstance(Context context) {
        return new NotifyDispatchCtrl(context);
    }

    public void dispatch(NotifyReceiveUserModel notifyModel) {
        this._dispatch(notifyModel.getGroupKey(), notifyModel.getTargetIDStr());
    }

    private void _dispatch(String groupKey, String targetID) {
        // A switch on a String throws NullPointerException when groupKey is null.
        switch (groupKey) {
            case NotifyGroupKey.CLASSWORK_RELEASED_STUDENT:
                this.mDispatcher = new ClassworkDispatcherImpl(this.mContext);
                break;
        }

        // A key with no matching case creates no new dispatcher here.
        if (null != this.mDispatcher) {
            this.mDispatcher.dispatch();
        }
    }
}
