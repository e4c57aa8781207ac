/*
 * Receives the outcome of FrescoUtil.fetchBitmapFromUrl: either the bitmap or a failure.
 */
package com.cylavik.eq.student.support.fresco;

import android.graphics.Bitmap;

/**
 * 图片获取结果回调（在请求所在线程回调，bitmap只在回调期间有效）
 */
public interface OnRequestImageListener {

    void onRequestImageSucceed(Bitmap bitmap);

    void onRequestImageFailed();
}
