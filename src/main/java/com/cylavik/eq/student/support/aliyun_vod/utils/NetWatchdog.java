/*
 * Watches connectivity broadcasts between startWatch and stopWatch, registered on the application
 * context, and tells one NetChangeListener when the link is lost or comes back. A static check
 * reports whether the active link is mobile data, and getActiveNetwork serves both paths.
 */
package com.cylavik.eq.student.support.aliyun_vod.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态：是否移动网络，以及断网/恢复的监听
 */
public class NetWatchdog {

    public interface NetChangeListener {
        void onNetConnected(boolean isReconnect);

        void onNetDisconnected();
    }

    private final Context mContext;
    private final NetChangeListener mListener;
    /**
     * True after a disconnect has been reported and until a reconnect is; it starts false, so a
     * first broadcast that shows a connection reports nothing.
     */
    private boolean mDisconnected;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = getActiveNetwork(context);
            boolean connected = info != null && info.isConnected();
            // Only flips are reported: repeated broadcasts with an unchanged state fall through
            // both branches, and onNetConnected is reached only after a reported disconnect, so it
            // always receives true.
            if (!connected && !mDisconnected) {
                mDisconnected = true;
                mListener.onNetDisconnected();
            } else if (connected && mDisconnected) {
                mDisconnected = false;
                mListener.onNetConnected(true);
            }
        }
    };

    public NetWatchdog(Context context, NetChangeListener listener) {
        mContext = context.getApplicationContext();
        mListener = listener;
    }

    public void startWatch() {
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, so stopWatch may run twice or before startWatch.
            mContext.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException ignored) {
            // 未注册
        }
    }

    /**
     * 当前是否通过移动网络（非WiFi）连接
     */
    public static boolean is4GConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // getActiveNetworkInfo needs the network-state permission; without it the
            // SecurityException becomes null, which both callers read as not connected.
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }
}
