// Stand-in for gcssloop PagerGridLayoutManager, written from the app's callers.
package com.gcssloop.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** Snaps a PagerGridLayoutManager to whole pages; a fling moves one page. */
public class PagerGridSnapHelper extends SnapHelper {

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
            int page = lm.getPageIndexByPosition(lm.getPosition(targetView));
            // Only the horizontal distance is filled in; the library's helper also fills the
            // vertical distance in out[1] for vertically paged managers.
            out[0] = page * lm.getPageWidth() - lm.getOffsetX();
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return null;
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        if (lm.getPageWidth() <= 0 || lm.getItemCount() == 0) return null;
        int page = Math.round(lm.getOffsetX() / (float) lm.getPageWidth());
        return lm.findViewByPosition(page * lm.getOnePageSize());
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) return RecyclerView.NO_POSITION;
        PagerGridLayoutManager lm = (PagerGridLayoutManager) layoutManager;
        if (lm.getPageWidth() <= 0 || lm.getItemCount() == 0) return RecyclerView.NO_POSITION;
        int leftPage = lm.getOffsetX() / lm.getPageWidth();
        int page = velocityX > 0 ? leftPage + 1 : leftPage;
        page = Math.max(0, Math.min(page, lm.getTotalPageCount() - 1));
        return page * lm.getOnePageSize();
    }
}
