/*
 * Builds notifications whose tap and dismiss actions are delivered as broadcasts to
 * NotificationReceiver, and cancels notifications by tag and id. A static map from tag to a set of
 * ids lets cancelNotification(tag) cancel every id recorded under that tag.
 * cancelNotification(tag, id) removes the id from that map after the system cancel, and
 * NotificationReceiver calls it on every tap or dismiss. On Android 8.0 and above a
 * high-importance channel is created before each build, so the channel id handed to the builder
 * exists.
 */
package com.cylavik.eq.student.support.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.util.StringUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NotificationUtil {

    private static final String NOTIFICATION_CHANNEL_NAME = "智慧养老";//频道名称

    private static final String NOTIFICATION_CHANNEL_ID_PREFIX = "iams_";

    /**
     * Shared static state mapping a tag to the ids recorded under it. Sets are created on first
     * put and are not removed once they empty.
     */
    private static Map<String, Set<Integer>> notificationTagMap = new HashMap<>();

    public enum NotificationType {
        RECOVERY_CURE//"恢复式康复"预警通知
    }

    private static Notification createNotification(String channelId, NotificationType type, String contentTitle, String contentText, String tag, int id, Bundle bundle) {

        Context context = App.getInstance();
        // Both request codes are parsed from StringUtil.join of the user id, the type's ordinal
        // and a trailing 9 or 8, so the click and delete PendingIntents get different codes.
        // parseInt throws NumberFormatException if the joined text is not a valid int.
        int contentRequestCode = Integer.parseInt(StringUtil.join("", App.getLoginInfo().getUserID(), type.ordinal(), 9));
        int deleteRequestCode = Integer.parseInt(StringUtil.join("", App.getLoginInfo().getUserID(), type.ordinal(), 8));

        Intent contentIntent = new Intent(context, NotificationReceiver.class);
        contentIntent.setAction(context.getPackageName() + ".action.NOTIFICATION");
        // The tag and id go into the data URI because PendingIntent matching ignores extras but
        // compares data. Without it, two notifications of the same type and user would share one
        // PendingIntent, and FLAG_UPDATE_CURRENT would overwrite the first one's extras.
        contentIntent.setData(Uri.fromParts("notification", String.valueOf(tag), String.valueOf(id)));
        contentIntent.putExtra(NotificationReceiver.NOTIFICATION_ARG_TYPE, type);
        contentIntent.putExtra(NotificationReceiver.NOTIFICATION_ARG_ACTION, NotificationReceiver.ACTION_CLICK);
        contentIntent.putExtra(NotificationReceiver.NOTIFICATION_ARG_TAG, tag);
        contentIntent.putExtra(NotificationReceiver.NOTIFICATION_ARG_ID, id);
        contentIntent.putExtra(NotificationReceiver.NOTIFICATION_ARG_EXTRA_DATA, bundle);
        PendingIntent contentPendingIntent = PendingIntent.getBroadcast(context, contentRequestCode, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent deleteIntent = new Intent(context, NotificationReceiver.class);
        deleteIntent.setAction(context.getPackageName() + ".action.NOTIFICATION");
        deleteIntent.setData(Uri.fromParts("notification", String.valueOf(tag), String.valueOf(id)));
        deleteIntent.putExtra(NotificationReceiver.NOTIFICATION_ARG_TYPE, type);
        deleteIntent.putExtra(NotificationReceiver.NOTIFICATION_ARG_ACTION, NotificationReceiver.ACTION_CANCEL);
        deleteIntent.putExtra(NotificationReceiver.NOTIFICATION_ARG_TAG, tag);
        deleteIntent.putExtra(NotificationReceiver.NOTIFICATION_ARG_ID, id);
        deleteIntent.putExtra(NotificationReceiver.NOTIFICATION_ARG_EXTRA_DATA, bundle);
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, deleteRequestCode, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist before posting on API 26+. Creating it again with an existing id
        // does not change the importance already set for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) //Android 8.0及以上设置渠道
        {
            createNotificationChannel(manager, channelId);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ico_login_logo) //必填项，通知的小图标
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setDefaults(Notification.DEFAULT_ALL) //设置默认声音、振动、三色灯
                .setContentIntent(contentPendingIntent)
                .setDeleteIntent(deletePendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            // The full-screen intent reuses the tap PendingIntent, so a full-screen launch also
            // reaches NotificationReceiver as a click.
            builder.setFullScreenIntent(contentPendingIntent, true); //全屏幕弹窗
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC); //锁屏也可见
        }

        return builder.build();
    }

    /**
     * Adds id under tag, creating the tag's set on first use. Adding an id twice keeps a single
     * entry because a Set is used.
     */
    private static void putTagId(String tag, int id) {
        Set<Integer> idSet;
        if (notificationTagMap.containsKey(tag)) {
            idSet = notificationTagMap.get(tag);
        } else {
            idSet = new HashSet<>();
            notificationTagMap.put(tag, idSet);
        }
        idSet.add(id);
    }

    /**
     * Removes id from the tag's set if present. An unknown tag or an empty set is a no-op, and a
     * set that becomes empty stays in the map.
     */
    private static void removeTagId(String tag, int id) {
        if (!notificationTagMap.containsKey(tag)) {
            return;
        }
        Set<Integer> idSet = notificationTagMap.get(tag);
        if (idSet == null || idSet.isEmpty()) {
            return;
        }
        idSet.remove(id);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createNotificationChannel(NotificationManager notificationManager, String id) {
        NotificationChannel channel = new NotificationChannel(id, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        //设置通知出现时的闪光(如果 android 设备支持的话)
        channel.enableLights(true);
        //设置通知出现时的振动
        channel.enableVibration(true);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Cancels every id recorded under tag; an unknown tag or an empty set does nothing.
     */
    public static void cancelNotification(String tag) {
        if (!notificationTagMap.containsKey(tag)) {
            return;
        }
        Set<Integer> idSet = notificationTagMap.get(tag);
        if (idSet == null || idSet.isEmpty()) {
            return;
        }
        // Iterates over a copy because cancelNotification(tag, id) removes from idSet, which would
        // throw ConcurrentModificationException if done on the live set.
        for (Integer id : new HashSet<>(idSet)) {
            cancelNotification(tag, id);
        }
    }

    /**
     * Cancels one notification through NotificationManager and then drops it from the map. This
     * works whether or not the id was recorded, for example with the -1 that NotificationReceiver
     * passes when the id extra is missing.
     */
    public static void cancelNotification(String tag, int id) {
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(tag, id);
        removeTagId(tag, id);
    }
}
