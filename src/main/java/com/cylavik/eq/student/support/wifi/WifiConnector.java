/*
 * Tracks one Wi-Fi connection attempt at a time and reports its outcome to a listener.
 * startConnect checks that Wi-Fi is on and that no attempt is running. A worker thread then
 * registers a receiver for supplicant state changes and waits on a lock condition for up to
 * mConnectTimeout seconds. When the supplicant reaches COMPLETED or reports an error, the receiver
 * marks the attempt completed, signals the condition and decides success by the current network
 * id. If no signal arrives in time, the worker reports a timeout, then unregisters the receiver
 * and returns the state to WAIT_BEGIN.
 */
package com.cylavik.eq.student.support.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.cylavik.eq.student.App;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WifiConnector {
    private static final String TAG = WifiConnector.class.getSimpleName();

    /**
     * Attempt states held in mConnectState.
     */
    private final static int CONNECT_WAIT_BEGIN = 1;
    private final static int CONNECTING = 2;
    private final static int CONNECT_COMPLETED = 3;

    private Context mContext;
    private WifiConnectListener mListener;
    private WifiManager mWifiManager;
    private WifiConnectReceiver mReceiver;
    /**
     * Network id the current connection must have for the receiver to report success; it starts at
     * -10.
     */
    private int mNetworkID = -10;
    /**
     * startConnect moves this from WAIT_BEGIN to CONNECTING and the worker thread moves it back to
     * WAIT_BEGIN when it ends. Any state other than WAIT_BEGIN rejects a new start.
     */
    private volatile int mConnectState = CONNECT_WAIT_BEGIN;
    private Lock mLock;
    private Condition mCondition;
    /**
     * Wait time in seconds for the worker's await. With the default of 10, no qualifying broadcast
     * within 10 s ends in CONNECT_TIMEOUT.
     */
    private long mConnectTimeout = 10;

    public WifiConnector(Context context, WifiConnectListener listener) {
        mContext = context;
        mListener = listener;
        Context appContext = context.getApplicationContext();
        mWifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        mReceiver = new WifiConnectReceiver();
        mLock = new ReentrantLock();
        mCondition = mLock.newCondition();
    }

    public void setWifiConnectListener(WifiConnectListener listener) {
        mListener = listener;
    }

    /**
     * 设置连接Wifi超时时间，慎重使用！！！
     *
     * @param timeout 秒
     */
    public void setConnectTimeout(long timeout) {
        mConnectTimeout = timeout;
    }

    public void startConnect(final String ssid, final String password, final SecurityMode securityMode) {
        // A missing listener throws before any other check. The Wi-Fi check reports its failure on
        // the caller's thread.
        if (mListener == null)
            throw new RuntimeException("开始扫描前必须设置监听！");
        if (!checkWifiEnabled()) {
            mListener.onConnectFailed(ErrorType.WIFI_NOT_ENABLED);
            return;
        }
        // Checking and setting the state under the lock makes the claim atomic: of two concurrent
        // calls, only one sees WAIT_BEGIN. The lock is released before the listener is called.
        mLock.lock();
        if (mConnectState != CONNECT_WAIT_BEGIN) {
            mLock.unlock();
            mListener.onConnectFailed(ErrorType.CONNECT_NOT_COMPLETED);
            return;
        }
        mConnectState = CONNECTING;
        mLock.unlock();

        new Thread() {
            @Override
            public void run() {
                // The receiver is registered on the worker thread before it waits, so broadcasts
                // arriving during the wait are seen. Broadcasts sent before registration are not.
                mContext.registerReceiver(mReceiver, new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
                mConnectState = CONNECTING;
                mLock.lock();
                try {
                    // await returns on a signal, a timeout or a spurious wakeup, so the outcome is
                    // judged from mConnectState rather than from await's return value. The timeout
                    // callback runs while the lock is held.
                    mCondition.await(mConnectTimeout, TimeUnit.SECONDS);
                    if (mConnectState != CONNECT_COMPLETED) {
                        mListener.onConnectFailed(ErrorType.CONNECT_TIMEOUT);
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only logged. No failure is reported, and the cleanup below
                    // still runs.
                    Log.e(TAG, "Connect Wifi Lock Await: ", e);
                }
                mLock.unlock();
                // Unregistering and resetting to WAIT_BEGIN last means the next startConnect gets
                // through only after this attempt is torn down.
                mContext.unregisterReceiver(mReceiver);
                mConnectState = CONNECT_WAIT_BEGIN;
            }
        }.start();
    }

    private boolean checkWifiEnabled() {
        // While App's flag is false, WifiManager is asked and a positive answer is stored in the
        // flag. When the flag is already true, this returns true without asking WifiManager.
        if (!App.isEnableWifi()) {
            if (mWifiManager.isWifiEnabled()) {
                App.setEnableWifi(true);
            } else {
                return false;
            }
        }
        return true;
    }

    private class WifiConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SupplicantState newState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
            // Intermediate supplicant states are ignored; only COMPLETED, or a broadcast carrying
            // a supplicant error, ends the wait.
            if (!SupplicantState.COMPLETED.equals(newState)
                    && !intent.hasExtra(WifiManager.EXTRA_SUPPLICANT_ERROR)) {
                return;
            }
            mLock.lock();
            // Broadcasts outside an attempt, or after the attempt was already marked completed,
            // are dropped, so a completed attempt reports only once.
            if (mConnectState != CONNECTING) {
                mLock.unlock();
                return;
            }
            // Setting COMPLETED before signalling, under the lock, makes the woken worker skip its
            // timeout report.
            mConnectState = CONNECT_COMPLETED;
            mCondition.signalAll();
            mLock.unlock();
            WifiInfo connectionInfo = mWifiManager.getConnectionInfo();
            // Success needs the current network to have mNetworkID and the supplicant state to be
            // COMPLETED. Otherwise a supplicant error or completion on another network reports
            // CONNECT_FAILED.
            if (connectionInfo != null && connectionInfo.getNetworkId() == mNetworkID &&
                    SupplicantState.COMPLETED.equals(connectionInfo.getSupplicantState())) {
                mListener.onConnectSuccess();
            } else {
                mListener.onConnectFailed(ErrorType.CONNECT_FAILED);
            }
        }
    }

    /**
     * Failure reasons; getDesc returns the Chinese text given to each constant.
     */
    public enum ErrorType {
        /* Wifi不可用 */
        WIFI_NOT_ENABLED("Wifi不可用"),
        /* 上一次连接未完成 */
        CONNECT_NOT_COMPLETED("上一次连接未完成"),
        /* 连接超时 */
        CONNECT_TIMEOUT("连接超时"),
        /* 连接失败 */
        CONNECT_FAILED("连接失败");

        private String desc;

        ErrorType(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Callbacks come from different threads. WIFI_NOT_ENABLED and CONNECT_NOT_COMPLETED arrive on
     * the caller's thread, CONNECT_TIMEOUT on the worker, and success and CONNECT_FAILED on the
     * thread running the receiver.
     */
    public interface WifiConnectListener {
        void onConnectSuccess();

        void onConnectFailed(ErrorType errorType);
    }
}
