// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), written from the app's callers.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

/** Receives the picker's result event; an exception from onEvent is logged, not rethrown. */
public abstract class RxBusResultDisposable<T> {
    protected abstract void onEvent(T t) throws Exception;

    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxBusResultDisposable", "onEvent", e);
        }
    }
}
