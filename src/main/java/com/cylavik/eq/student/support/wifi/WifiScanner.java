/*
 * Runs one Wi-Fi scan at a time and hands the results, or a failure reason, to a listener.
 * startScan checks Wi-Fi, GPS and that no scan is running. A worker thread then registers a
 * receiver for scan-results broadcasts, starts the scan and waits on a lock condition for up to
 * mScanTimeout seconds. The receiver marks the scan completed, wakes the worker and delivers
 * WifiManager's scan results; if nothing arrives in time, the worker reports SCAN_TIMEOUT. The
 * worker then unregisters the receiver and resets the state so another scan can start.
 */
package com.cylavik.eq.student.support.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.util.DeviceUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Wifi扫描工具类
 */
public class WifiScanner {
    private static final String TAG = WifiScanner.class.getSimpleName();

    private final static int SCAN_WAIT_BEGIN = 1;
    private final static int SCANNING = 2;
    private final static int SCAN_COMPLETED = 3;

    private Context mContext;
    private WifiScanListener mListener;
    private WifiManager mWifiManager;
    private WifiScanReceiver mReceiver;
    /**
     * Moves from WAIT_BEGIN to SCANNING in the worker, to COMPLETED in the receiver, and back to
     * WAIT_BEGIN when the worker ends. startScan refuses to start unless it is WAIT_BEGIN.
     */
    private int mScanState = SCAN_WAIT_BEGIN;
    private Lock mLock;
    private Condition mCondition;
    /**
     * Seconds the worker waits for results before reporting SCAN_TIMEOUT; the default is 10.
     */
    private long mScanTimeout = 10;

    public WifiScanner(Context context, WifiScanListener listener) {
        mContext = context;
        mListener = listener;
        Context appContext = context.getApplicationContext();
        mWifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        mReceiver = new WifiScanReceiver();
        mLock = new ReentrantLock();
        mCondition = mLock.newCondition();
    }

    public void setWifiScanListener(WifiScanListener listener) {
        mListener = listener;
    }

    public void setScanTimeout(long timeout) {
        mScanTimeout = timeout;
    }

    public void startScan() {
        // The checks run in this order: listener, Wi-Fi, GPS, running scan. The first one that
        // fails decides the reported reason, which is reported on the caller's thread.
        if (mListener == null)
            throw new RuntimeException("开始扫描前必须设置监听！");
        if (!checkWifiEnabled()) {
            mListener.onScanFailed(ErrorType.WIFI_NOT_ENABLED);
            return;
        }
        if (!DeviceUtil.isGpsOpen(mContext)) {
            mListener.onScanFailed(ErrorType.GPS_NOT_ENABLED);
            return;
        }
        if (mScanState != SCAN_WAIT_BEGIN) {
            mListener.onScanFailed(ErrorType.SCAN_NOT_COMPLETED);
            return;
        }

        new Thread() {
            @Override
            public void run() {
                try {
                    // Registering before startScan means a results broadcast triggered by this
                    // scan cannot arrive before the receiver is in place.
                    mContext.registerReceiver(mReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                    mWifiManager.startScan();
                    mScanState = SCANNING;
                    mLock.lock();
                    try {
                        // The outcome is judged by mScanState after waking, since await also
                        // returns on a timeout or a spurious wakeup.
                        mCondition.await(mScanTimeout, TimeUnit.SECONDS);
                        if (mScanState != SCAN_COMPLETED) {
                            mListener.onScanFailed(ErrorType.SCAN_TIMEOUT);
                        }
                    } catch (InterruptedException e) {
                        Log.e(TAG, "Scan Wifi Lock Await: ", e);
                    }
                    mLock.unlock();
                    mContext.unregisterReceiver(mReceiver);
                    mScanState = SCAN_WAIT_BEGIN;
                } catch (Exception e) {
                    Log.e(TAG, "Scan Wifi Exception: ", e);
                }
            }
        }.start();
    }

    private boolean checkWifiEnabled() {
        if (!App.isEnableWifi()) {
            if (mWifiManager.isWifiEnabled()) {
                App.setEnableWifi(true);
            } else {
                return false;
            }
        }
        return true;
    }

    private class WifiScanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every results broadcast counts, whether or not this scan started it. The state is
            // set and the worker signalled under the lock, and the results are delivered after
            // unlocking, on the receiver's thread.
            mLock.lock();
            mScanState = SCAN_COMPLETED;
            mCondition.signalAll();
            mLock.unlock();
            mListener.onScanSuccess(mWifiManager.getScanResults());
        }
    }

    /**
     * Failure reasons, each carrying its own Chinese text through getDesc.
     */
    public enum ErrorType {
        /* Wifi不可用 */
        WIFI_NOT_ENABLED("Wifi不可用"),
        /* GPS不可用 */
        GPS_NOT_ENABLED("GPS不可用"),
        /* 上一次扫描未完成 */
        SCAN_NOT_COMPLETED("上一次扫描未完成"),
        /* 扫描超时 */
        SCAN_TIMEOUT("扫描超时");

        private String desc;

        ErrorType(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * onScanSuccess runs on the receiver's thread. SCAN_TIMEOUT comes from the worker, and the
     * other failures come from the caller's thread.
     */
    public interface WifiScanListener {
        void onScanSuccess(List<ScanResult> scanResultList);

        void onScanFailed(ErrorType errorType);
    }

}
