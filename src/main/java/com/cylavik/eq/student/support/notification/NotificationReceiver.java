/*
 * Handles the broadcasts sent when a notification built by NotificationUtil is tapped or swiped
 * away. Both cases first cancel the notification by its tag and id, which also drops the id from
 * NotificationUtil's per-tag record. A tap additionally brings the app forward and then dispatches
 * on the notification type to a per-type handler.
 */
package com.cylavik.eq.student.support.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cylavik.eq.student.feature.common.TransEmptyActivity;

/**
 * 通知栏动作处理广播
 */
public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Extra keys shared with NotificationUtil, which writes them into both the click and delete
     * intents; a key changed here changes both ends.
     */
    public static final String NOTIFICATION_ARG_TYPE = "notification_type";

    public static final String NOTIFICATION_ARG_TAG = "notification_tag";

    public static final String NOTIFICATION_ARG_ID = "notification_id";

    public static final String NOTIFICATION_ARG_EXTRA_DATA = "notification_extra_data";

    public static final String NOTIFICATION_ARG_ACTION = "notification_action";
    /**
     * Values of NOTIFICATION_ARG_ACTION that tell a tap apart from a dismissal.
     */
    public static final String ACTION_CANCEL = "notification_cancel";
    public static final String ACTION_CLICK = "notification_click";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String action = intent.getAction();
        // The expected action is the package name plus .action.NOTIFICATION, the same string
        // NotificationUtil sets on its intents, so any other broadcast is dropped here.
        if (!(context.getPackageName() + ".action.NOTIFICATION").equals(action)) {
            return;
        }
        // Runs for both tap and dismiss. If the id extra is missing it becomes -1.
        NotificationUtil.cancelNotification(intent.getStringExtra(NOTIFICATION_ARG_TAG), intent.getIntExtra(NOTIFICATION_ARG_ID, -1));
        if (ACTION_CLICK.equals(intent.getStringExtra(NOTIFICATION_ARG_ACTION))) {
            // 点击通知：经透明空页面把应用带到前台
            TransEmptyActivity.startActivity(context);
            // The type is read back as the enum NotificationUtil stored with putExtra, which
            // passes it as a Serializable.
            NotificationUtil.NotificationType type = (NotificationUtil.NotificationType) intent.getSerializableExtra(NOTIFICATION_ARG_TYPE);
            switch (type) {
                // RECOVERY_CURE is the only enum value; its handler receives the Bundle that was
                // supplied when the notification was built.
                case RECOVERY_CURE:
                    onClickRecoveryCure(context, intent.getBundleExtra(NOTIFICATION_ARG_EXTRA_DATA));
                    break;
            }
        }
    }

    /**
     * 点击'恢复式康复'预警通知时调用，当前不做处理
     */
    private void onClickRecoveryCure(Context context, Bundle bundle) {
    }
}
