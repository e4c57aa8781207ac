/*
 * Queues a file download through the system DownloadManager and reports its outcome to a
 * DownloadListener. Callers chain listener(), title(), description() and showNotification(), then
 * call download(). That call enqueues the request, passes the new id to onPrepare, and registers a
 * receiver for download-complete broadcasts. The receiver looks up the status of its own id, calls
 * onSuccess or onFailed, and then unregisters itself. Static helpers query the progress or status
 * of a download, or cancel it, given only its id, so callers can poll or stop a download whose id
 * they hold.
 */
package com.cylavik.eq.student.support.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class Downloader {
    private final Context mContext;
    private final String mUrl;
    private final String mName;
    private String mTitle;
    private String mDescription;
    private DownloadListener mListener;
    private boolean mShowNotification;
    /**
     * Id returned by enqueue, which the receiver uses to find this download's row.
     */
    private long mDownloadId;

    public Downloader(final Context context, final String url, final String name) {
        this.mContext = context;
        this.mUrl = url;
        this.mName = name;
    }

    public Downloader listener(final DownloadListener listener) {
        mListener = listener;
        return this;
    }

    public Downloader title(final String title) {
        mTitle = title;
        return this;
    }

    public Downloader description(final String description) {
        mDescription = description;
        return this;
    }

    public Downloader showNotification(final boolean show) {
        mShowNotification = show;
        return this;
    }

    public void download() {
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUrl));
        if (!TextUtils.isEmpty(mTitle)) {
            request.setTitle(mTitle);
        }
        if (!TextUtils.isEmpty(mDescription)) {
            request.setDescription(mDescription);
        }
        // The file is saved as mName in a downloads folder inside this app's external files
        // directory.
        request.setDestinationInExternalFilesDir(mContext, "/downloads", mName);
        // The notification stays hidden unless showNotification(true) was called, because the flag
        // defaults to false.
        request.setNotificationVisibility(mShowNotification ?
                DownloadManager.Request.VISIBILITY_VISIBLE :
                DownloadManager.Request.VISIBILITY_HIDDEN);

        final DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            this.mDownloadId = downloadManager.enqueue(request);
            if (mListener != null) {
                mListener.onPrepare(mDownloadId);
            }
        }

        listenStatus(mDownloadId);

    }

    /**
     * Each call registers a separate receiver, so two calls for the same id deliver the result
     * twice.
     */
    public void listenStatus(final long downloadId) {
        // The receiver keeps the listener set at this moment, so a listener assigned later isn't
        // used for this download.
        final BroadcastReceiver receiver = new DownloadBroadcastReceiver(downloadId, mListener);
        mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Returns the downloaded share as a whole percentage from 0 to 100. It returns 0 when the row
     * is missing, when the total size isn't above 0, or when no bytes have arrived yet.
     */
    public static int queryProgress(final Context context, final long downloadId) {
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        int progress = 0;
        if (cursor != null && cursor.moveToFirst()) {
            final int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            final int soFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            if (total > 0 && soFar > 0) {
                // Multiplying by 100L makes the product a long, so large byte counts can't
                // overflow int: 30,000,000 of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 =
                // 50.
                progress = (int) (soFar * 100L / total);
            }
        }
        // The cursor is closed whether or not it had a row.
        if (cursor != null) {
            cursor.close();
        }
        return progress;
    }

    /**
     * Returns a DownloadManager STATUS_ value, or -1 when no row exists for the id, e.g. after
     * cancelDownload has removed it.
     */
    public static int queryStatus(final Context context, final long downloadId) {
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final Cursor cursor = downloadManager.query((new DownloadManager.Query()).setFilterById(downloadId));
        int status = -1;
        if (cursor != null && cursor.moveToFirst()) {
            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        }
        if (cursor != null) {
            cursor.close();
        }
        return status;
    }

    /**
     * Removing the id stops the download and drops its record, after which queryStatus returns -1.
     */
    public static void cancelDownload(final Context context, final long id) {
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.remove(id);
    }

    /**
     * Handles every download-complete broadcast by querying its own id's row instead of reading
     * the broadcast. If another download finishes, this receiver acts only when its own download
     * has already succeeded or failed.
     */
    private static class DownloadBroadcastReceiver extends BroadcastReceiver {
        private final long downloadId;
        private final DownloadListener listener;

        public DownloadBroadcastReceiver(long downloadId, DownloadListener listener) {
            this.downloadId = downloadId;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final Cursor cursor = downloadManager.query((new DownloadManager.Query()).setFilterById(downloadId));

            if (cursor != null && cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Only success and failure end listening; any other status leaves the receiver
                // registered for the next broadcast.
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        if (listener != null) {
                            listener.onSuccess(downloadManager.getUriForDownloadedFile(downloadId));
                        }
                        // Unregistering after a final result means each receiver calls its
                        // listener at most once.
                        context.unregisterReceiver(this);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        if (listener != null) {
                            // The failure message is the DownloadManager reason code written as
                            // decimal text.
                            listener.onFailed(new Exception("" + cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))));
                        }
                        context.unregisterReceiver(this);
                        break;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
