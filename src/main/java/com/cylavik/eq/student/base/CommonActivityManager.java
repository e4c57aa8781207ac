/*
 * Keeps every activity of the app in a static list and counts how many are started, to detect when
 * the app moves between foreground and background. initActivityLifecycleCallback must be called
 * for the list and the count to be kept. It adds an activity on create and removes it on destroy.
 * On each switch it subscribes or unsubscribes through JedisSupporter, but only when canFBPubSub
 * has enabled it and a user is logged on. The list also backs the helpers that finish activities
 * or return the newest one.
 */
package com.cylavik.eq.student.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.support.interfaces.OnRequestListener;
import com.cylavik.eq.student.support.push.AliyunPushUtil;
import com.cylavik.eq.student.support.redis.JedisSupporter;

import java.util.ArrayList;
import java.util.List;

public class CommonActivityManager {

    private static final String TAG = CommonActivityManager.class.getSimpleName();

    /**
     * Kept in creation order, so the last entry is the newest activity that is still alive.
     */
    private static final List<Activity> activityList = new ArrayList<>();

    /**
     * Gate for the subscribe and unsubscribe work; canFBPubSub sets it and resetFBPubSub clears
     * it.
     */
    private static boolean fbPubSub = false;
    /**
     * Starts false, so the first start at launch is not reported as a return from background.
     */
    private static boolean isBackground = false;
    private static int activityCount = 0;

    /**
     * 初始化Activity生命周期回调
     */
    public static void initActivityLifecycleCallback() {
        App.getInstance().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                CommonActivityManager.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.d(TAG, "onActivityStarted: " + activity.getClass().getName());
                boolean isSwitchedFromBackground = false;
                activityCount++;
                // Only the step from 0 to 1 after a recorded background switch counts. With A and
                // B started the count is 2; stopping both brings it to 0 and marks the app as in
                // the background; the next start makes it 1 and brings the app back to the
                // foreground.
                if (activityCount == 1 && isBackground) {
                    isBackground = false;
                    isSwitchedFromBackground = true;
                    Log.e(TAG, "onActivityStarted: 应用进入前台");
                }
                // 第一个Activity启动时，判断是否需要进行订阅
                if (isSwitchedFromBackground && fbPubSub && App.isLogon()) {
                    OnRequestListener onRequestListener = new OnRequestListener() {
                        @Override
                        public void onSuccess() {
                            CommonUtils.updateServerPushToken(AliyunPushUtil.generateAndSetAlias(activity, App.getUserInfo().getUserID()));
                            CommonUtils.getServerConfig(null);
                            CommonUtils.getMoreServerConfig(null);
                        }

                        @Override
                        public void onFail(int errorCode, String errorMessage) {

                        }
                    };
                    // Login is checked again through SSO or the regular check. On success the push
                    // alias is reset from the user id and the server configs are fetched again; a
                    // failure does nothing. The foreground subscribe below runs right away,
                    // without waiting for this result.
                    if (App.isLoginSSO()) {
                        CommonUtils.loginSSOValid(activity, IsNotFlag.否, onRequestListener);
                    } else {
                        CommonUtils.loginEQValid(activity, IsNotFlag.否, onRequestListener);
                    }
                    JedisSupporter.foregroundSubscribe();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d(TAG, "onActivityStopped: " + activity.getClass().getName());
                boolean isSwitchedToBackground = false;
                activityCount--;
                // Using <= 0 means a count that drifts below zero still triggers the switch, and
                // the flag stops a second background report.
                if (activityCount <= 0 && !isBackground) {
                    isBackground = true;
                    isSwitchedToBackground = true;
                    Log.e(TAG, "onActivityStopped: 应用进入后台");
                }
                // 最后一个Activity停止时，判断是否需要进行退订
                if (isSwitchedToBackground && fbPubSub && App.isLogon()) {
                    JedisSupporter.backgroundUnSubscribe();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                CommonActivityManager.removeActivity(activity);
            }
        });
    }

    /**
     * 允许进行订阅
     */
    public static void canFBPubSub() {
        fbPubSub = true;
    }

    /**
     * 重置订阅状态
     */
    public static void resetFBPubSub() {
        fbPubSub = false;
    }

    /**
     * 应用是否处于后台运行
     */
    public static boolean isBackground() {
        return isBackground;
    }

    /**
     * 添加Activity
     */
    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 移除Activity
     */
    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有Activity - 逐个关闭
     */
    public static void finishAll() {
        // Each unfinished activity is asked to finish; it leaves the list later, in
        // onActivityDestroyed.
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 获取最后一个Activity（栈顶Activity），没有则返回null
     */
    public static Activity getLastActivity() {
        // Returns the most recently created live activity, which is not always the one on screen.
        if (!activityList.isEmpty()) {
            return activityList.get(activityList.size() - 1);
        }
        return null;
    }

    /**
     * 关闭所有Activity - 除指定Activity外
     *
     * @param aClass 指定Activity类
     */
    public static void finishAllExclude(Class<? extends Activity> aClass) {
        for (Activity activity : activityList) {
            // Matches the exact class only, so instances of subclasses of aClass are still
            // finished.
            if (!activity.getClass().equals(aClass) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
