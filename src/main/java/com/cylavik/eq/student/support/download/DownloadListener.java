/*
 * Callbacks that report a download's queued id, its finished file Uri, or its failure.
 */
package com.cylavik.eq.student.support.download;

import android.net.Uri;

public interface DownloadListener {

    void onPrepare(long downloadId);

    void onSuccess(Uri downloadUri);

    void onFailed(Throwable t);

}
