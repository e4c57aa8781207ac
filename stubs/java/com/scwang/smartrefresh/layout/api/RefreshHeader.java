// Stand-in for SmartRefreshLayout 1.x, written from the app's callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The library's header interface also declares onReleased and getSpinnerStyle; this stub does not.
 */
public interface RefreshHeader {
    @NonNull
    View getView();

    /** Pull progress: percent 1 means released now it refreshes. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Refreshing has started. */
    void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    /** Refreshing ended; returns how long (ms) the header stays before it hides. */
    int onFinish(@NonNull RefreshLayout layout, boolean success);
}
