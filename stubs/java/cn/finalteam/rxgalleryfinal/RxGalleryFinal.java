// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), written from the app's callers.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

/**
 * There is no device gallery here, so openGallery() shows nothing: it only makes this picker the
 * open one. A caller (a test) then supplies the chosen images with {@link #supplyImages(List)},
 * which hands at most maxSize of them to the subscribed disposable and closes the picker.
 */
public class RxGalleryFinal {
    private static RxGalleryFinal sOpened;

    private final Context context;
    private boolean image;
    private boolean multiple;
    private int maxSize = 1;
    private ImageLoaderType imageLoaderType;
    private RxBusResultDisposable<ImageMultipleResultEvent> disposable;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    public RxGalleryFinal image() {
        image = true;
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        imageLoaderType = type;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageMultipleResultEvent> disposable) {
        this.disposable = disposable;
        return this;
    }

    public void openGallery() {
        if (context == null || !image || imageLoaderType == null) {
            throw new IllegalStateException("with(context).image().imageLoader(...) is required");
        }
        synchronized (RxGalleryFinal.class) {
            sOpened = this;
        }
    }

    /** True while a picker is open and waiting for {@link #supplyImages(List)}. */
    public static synchronized boolean isGalleryOpen() {
        return sOpened != null;
    }

    /**
     * Delivers the chosen images to the open picker (single mode keeps the first only).
     *
     * @return false when no picker is open
     */
    public static boolean supplyImages(List<MediaBean> chosen) {
        RxGalleryFinal g;
        synchronized (RxGalleryFinal.class) {
            g = sOpened;
            sOpened = null;
        }
        if (g == null) return false;
        int limit = g.multiple ? g.maxSize : 1;
        List<MediaBean> list = new ArrayList<>(chosen.subList(0, Math.min(limit, chosen.size())));
        if (g.disposable != null && !list.isEmpty()) g.disposable.onNext(new ImageMultipleResultEvent(list));
        return true;
    }
}
