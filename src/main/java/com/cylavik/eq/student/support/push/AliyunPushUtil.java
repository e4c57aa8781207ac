/*
 * Wraps the cloud push SDK. init sets up the SDK, registers the device for push, registers four
 * vendor push channels, and creates the Android 8.0 channel that pushed notifications use. Once
 * init has run, a user is tied to the device through an alias derived from the user id, which
 * generateAndSetAlias adds and deleteAlias removes. getDeviceId returns the SDK's device
 * identifier. Results of the asynchronous SDK calls are only logged and are never reported back to
 * callers.
 */
package com.cylavik.eq.student.support.push;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.popup.PopupNotifyClick;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;

/**
 * 阿里云推送Util
 */
public final class AliyunPushUtil {

    private static final String TAG = AliyunPushUtil.class.getSimpleName();

    /**
     * PushServiceFactory.init has to run before getCloudPushService, so it is the first step.
     */
    public static void init(Application application) {
        // 初始化SDK
        PushServiceFactory.init(application);
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();

        // 设置日志级别
        cloudPushService.setLogLevel(2);
        // 注册推送
        cloudPushService.register(application, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "init cloudChannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "init cloudChannel failed -- errorCode: " + errorCode + " -- errorMessage: " + errorMessage);
            }
        });

        // 注册各厂商推送通道
        registerChannel(application);

        // 创建Push通知的通知渠道，主要是兼容 Android O。
        registerNotifyChannel(application);
    }

    /**
     * Each vendor channel is registered in turn with the Application; two of the calls also take
     * an app key pair.
     */
    private static void registerChannel(Application application) {
        // 注册通道 - 华为
        HuaWeiRegister.register(application);

        // 注册通道 - 小米
        MiPushRegister.register(application, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

        // 注册通道 - oppo
        OppoRegister.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");

        // 注册通道 - vivo
        VivoRegister.register(application);
    }

    /**
     * 生成设备别名并绑定到推送
     *
     * @param context Context
     * @param userId  用户id
     * @return alias
     */
    public static String generateAndSetAlias(Context context, int userId) {
        // The alias is returned immediately, before the SDK confirms the binding; failures appear
        // only in the log.
        final String alias = generateAlias(userId);
        PushServiceFactory.getCloudPushService().addAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i(TAG, String.format("add alias [%s] success.", alias));
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                Log.i(TAG, String.format("add alias [%s] failed. errorCode: %s, errorMsg: %s", alias, errorCode, errorMsg));
            }
        });
        return alias;
    }

    /**
     * 删除已绑定的设备别名
     */
    public static void deleteAlias(Context context, int userId) {
        // The alias is rebuilt from userId, so the same id that was passed to generateAndSetAlias
        // must be passed here to remove that binding.
        final String alias = generateAlias(userId);
        PushServiceFactory.getCloudPushService().removeAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i(TAG, String.format("delete alias [%s] success.", alias));
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                Log.i(TAG, String.format("delete alias [%s] failed. errorCode: %s, errorMsg: %s", alias, errorCode, errorMsg));
            }
        });
    }

    /**
     * 根据用户id生成别名
     *
     * @param userId 用户id
     * @return alias
     */
    private static String generateAlias(int userId) {
        // For example, userId 42 gives "AliyunPush_42".
        return String.format("AliyunPush_%s", userId);
    }

    /**
     * 获取推送设备deviceId
     *
     * @return deviceId
     */
    public static String getDeviceId() {
        return PushServiceFactory.getCloudPushService().getDeviceId();
    }

    /**
     * 创建Push通知的通知渠道，主要是兼容 Android O。
     */
    public static void registerNotifyChannel(Context context) {
        // Notification channels exist only from API 26; on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // 获取已存在的阿里云推送渠道
            NotificationChannel notificationChannel =
                    notificationManager.getNotificationChannel("AliyunPush");
            // "AliyunPush" is the lookup key, so a second call finds the existing channel and
            // returns, leaving any user changes to it intact.
            if (notificationChannel != null) {
                //如果之前已经调用过，则直接return。
                return;
            }

            /**
             * 创建NotificationChannel。
             * 定义一个阿里云推送专用的NotificationChannel，用于区分默认通道。
             * 参数如下：
             * 1. Notification 渠道ID，与获取 Notification 渠道对象对应，字符设置一致。
             * 2. Notification 渠道名称。
             * 3. Notification 渠道优先级。
             */
            notificationChannel =
                    new NotificationChannel("AliyunPush", "阿里云推送", NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setDescription("阿里云推送");
            //配置呼吸灯
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            //配置手机震动
            notificationChannel.enableVibration(true);
            // Android reads this array as alternating off and on durations in milliseconds,
            // beginning with an initial delay.
            notificationChannel.setVibrationPattern(new long[] {100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * 创建通知弹窗的点击处理，记录收到的通知内容
     */
    public static void createPopupNotifyClick(Activity activity) {
        // The callback only logs the title, summary and extra data; nothing else is done with a
        // tapped popup notification.
        PopupNotifyClick popupNotifyClick =
                new PopupNotifyClick((title, summary, extraData) ->
                        Log.i(TAG, "Receive notification, title: " + title + ", content: " + summary + ", extraMap: " + extraData));

        popupNotifyClick.onCreate(activity, activity.getIntent());
    }
}
