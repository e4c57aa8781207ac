// Stand-in for Aliyun push (com.alibaba.sdk.android.push), written from the app's callers.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The device id is made once and kept in SharedPreferences; aliases are kept in a static set
 * (readable through listAliases). Callbacks are posted to the main thread, like the SDK's
 * asynchronous answers.
 */
public final class PushServiceFactory {
    private static Service sService;

    private PushServiceFactory() {
    }

    public static synchronized void init(Context context) {
        if (sService == null) sService = new Service(context.getApplicationContext());
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (sService == null) throw new IllegalStateException("PushServiceFactory.init not called");
        return sService;
    }

    private static final class Service implements CloudPushService {
        private static final Set<String> ALIASES = new LinkedHashSet<>();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final String deviceId;
        private boolean registered;

        Service(Context context) {
            SharedPreferences sp = context.getSharedPreferences("aliyun_push", Context.MODE_PRIVATE);
            String id = sp.getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("deviceId", id).apply();
            }
            deviceId = id;
        }

        /**
         * The level is ignored here, while the real SDK sets its log output level with it.
         */
        @Override
        public void setLogLevel(int level) {
        }

        /**
         * This always succeeds here. The real SDK registers the device with its push server and
         * can answer onFailed.
         */
        @Override
        public void register(Context context, CommonCallback callback) {
            registered = true;
            answer(callback, true, "success");
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            boolean ok = registered && !TextUtils.isEmpty(alias);
            if (ok) synchronized (ALIASES) { ALIASES.add(alias); }
            answer(callback, ok, ok ? "success" : "not registered or empty alias");
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            boolean ok = registered;
            if (ok) synchronized (ALIASES) {
                // 与SDK一致：空别名表示删除全部
                if (TextUtils.isEmpty(alias)) ALIASES.clear(); else ALIASES.remove(alias);
            }
            answer(callback, ok, ok ? "success" : "not registered");
        }

        @Override
        public void listAliases(CommonCallback callback) {
            String list;
            synchronized (ALIASES) { list = TextUtils.join(",", ALIASES); }
            answer(callback, registered, registered ? list : "not registered");
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        private void answer(CommonCallback callback, boolean ok, String text) {
            if (callback == null) return;
            handler.post(() -> {
                if (ok) callback.onSuccess(text); else callback.onFailed("-1", text);
            });
        }
    }
}
