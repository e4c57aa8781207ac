/*
 * Listens for three system broadcasts and copies what they report into global state held by App:
 * whether the Wi-Fi radio is on, and which kind of network (Wi-Fi, mobile or none) is in use. Each
 * broadcast is handled by its own independent if block keyed on the intent action, so only the
 * block whose action matches does any work. Both the Wi-Fi connection broadcast and the general
 * connectivity broadcast can write the network status, so whichever arrives last decides the
 * stored value.
 */
package com.cylavik.eq.student.support.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.model.enums.NetStatus;

/**
 * 网络状态监听广播
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkConnectChangedReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the radio's on/off state is handled here. A missing EXTRA_WIFI_STATE reads as 0,
        // which is WIFI_STATE_DISABLING, so it counts as Wi-Fi off.
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {//这个监听wifi的打开与关闭，与wifi的连接无关
            Log.i(TAG, "WIFI_STATE_CHANGED_ACTION");
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            // The first four cases have no break and fall through to the shared
            // setEnableWifi(false). Every listed state other than ENABLED therefore marks Wi-Fi as
            // unavailable, and a value matching no case sets nothing.
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    Log.i(TAG, "wifiState: WIFI_STATE_DISABLED");
                case WifiManager.WIFI_STATE_DISABLING:
                    Log.i(TAG, "wifiState: WIFI_STATE_DISABLING");
                case WifiManager.WIFI_STATE_ENABLING:
                    Log.i(TAG, "wifiState: WIFI_STATE_ENABLING");
                case WifiManager.WIFI_STATE_UNKNOWN:
                    Log.i(TAG, "wifiState: WIFI_STATE_UNKNOWN");
                    App.setEnableWifi(false);
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    Log.i(TAG, "wifiState: WIFI_STATE_ENABLED");
                    App.setEnableWifi(true);
                    break;
            }
        }

        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {//这个监听wifi的连接状态即是否连上了一个有效无线路由
            Log.i(TAG, "NETWORK_STATE_CHANGED_ACTION");
            // The NetworkInfo arrives as a Parcelable extra; when it is absent the broadcast is
            // ignored.
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                // Only a connected Wi-Fi writes the status. A disconnect leaves NetStatus as it
                // was, and only the CONNECTIVITY_ACTION block below can set NONE.
                if (isConnected) {
                    App.setNetStatus(NetStatus.WIFI);
                    Log.i(TAG, "当前WiFi已连接！");
                } else {
                    Log.i(TAG, "当前WiFi未连接！");
                }
            }
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The active network is queried from ConnectivityManager instead of being read from
            // the intent, so the result is the system's default network at the moment of handling.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Log.i(TAG, "CONNECTIVITY_ACTION");
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.isConnected()) {
                    // Connected networks of other types match neither branch and leave NetStatus
                    // untouched.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        App.setNetStatus(NetStatus.WIFI);
                        Log.i(TAG, "当前WiFi连接可用！");
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        App.setNetStatus(NetStatus.MOBILE);
                        Log.i(TAG, "当前移动网络连接可用！");
                    }

                } else {
                    // An active network that is not connected only has its details logged;
                    // NetStatus is not changed in this branch.
                    Log.i(TAG, "当前没有网络连接，请确保你已经打开网络！");
                    //具体可以看看state和detailState状态
                    Log.i(TAG, "info.getTypeName()" + networkInfo.getTypeName());
                    Log.i(TAG, "getSubtypeName()" + networkInfo.getSubtypeName());
                    Log.i(TAG, "getState()" + networkInfo.getState());
                    Log.i(TAG, "getDetailedState()" + networkInfo.getDetailedState().name());
                    Log.i(TAG, "getExtraInfo()" + networkInfo.getExtraInfo());
                    Log.i(TAG, "getType()" + networkInfo.getType());
                }
            } else {
                // NONE is set only when there is no active network at all.
                Log.i(TAG, "当前没有网络连接，请确保你已经打开网络！");
                App.setNetStatus(NetStatus.NONE);
            }
        }

    }
}
