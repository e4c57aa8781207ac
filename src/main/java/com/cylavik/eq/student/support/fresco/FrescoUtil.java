/*
 * Sets up Fresco requests for a SimpleDraweeView and fetches a decoded bitmap synchronously. The
 * two view methods build a new controller that takes over the view's old one. fetchBitmapFromUrl
 * blocks on the image pipeline, hands the bitmap to an OnRequestImageListener on the calling
 * thread, then releases it.
 */
package com.cylavik.eq.student.support.fresco;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.WorkerThread;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.UriUtil;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Fresco常用操作
 */
public final class FrescoUtil {

    private FrescoUtil() {
    }

    /**
     * 按顺序显示第一张能取到的图片（如本地文件优先于网络地址）
     */
    public static void firstAvailableImage(SimpleDraweeView view, Uri[] uris) {
        // Null or empty input clears the view instead of leaving the previous image shown.
        if (uris == null || uris.length == 0) {
            view.setImageURI((Uri) null);
            return;
        }
        // Requests keep the order of the uris, which sets the priority: Fresco shows the first one
        // it can get.
        ImageRequest[] requests = new ImageRequest[uris.length];
        for (int i = 0; i < uris.length; i++) {
            requests[i] = ImageRequest.fromUri(uris[i]);
        }
        // Passing the old controller lets the builder reuse it rather than allocate a new one on
        // each call.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setFirstAvailableImageRequests(requests)
                .setOldController(view.getController())
                .build());
    }

    /**
     * 显示并自动播放drawable资源中的gif
     */
    public static void gif(SimpleDraweeView view, @DrawableRes int drawableRes) {
        // The resource id is turned into a resource uri that Fresco can load, and autoplay starts
        // the gif as soon as it is decoded.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(UriUtil.getUriForResourceId(drawableRes))
                .setAutoPlayAnimations(true)
                .setOldController(view.getController())
                .build());
    }

    /**
     * 同步获取网络图片的位图（阻塞，须在子线程调用），结果在本线程回调
     */
    @WorkerThread
    public static void fetchBitmapFromUrl(Context context, String url, OnRequestImageListener listener) {
        ImageRequest request = ImageRequest.fromUri(url);
        // No request could be built from the url, so failure is reported without touching the
        // pipeline.
        if (request == null) {
            listener.onRequestImageFailed();
            return;
        }
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        CloseableReference<CloseableImage> ref = null;
        try {
            // Blocks until the data source finishes. A failure throws and leaves ref null, which
            // falls through to the failure callback.
            ref = DataSources.waitForFinalResult(dataSource);
        } catch (Throwable e) {
            // 取图失败，下面按失败回调
        }
        try {
            // Only a static bitmap result counts as success; other image kinds are reported as
            // failures.
            if (ref != null && ref.get() instanceof CloseableBitmap) {
                listener.onRequestImageSucceed(((CloseableBitmap) ref.get()).getUnderlyingBitmap());
            } else {
                listener.onRequestImageFailed();
            }
        } finally {
            // Closing here releases the bitmap once the callback returns, so a listener that needs
            // it later must copy it.
            CloseableReference.closeSafely(ref);
            dataSource.close();
        }
    }
}
