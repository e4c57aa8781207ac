// Stand-in for NewbieGuide (com.app.hubert.guide), written from the app's callers.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

/**
 * Shows the pages one after another as an overlay on the activity's decor view; a tap anywhere
 * (or on one of the page's ids) goes to the next page. A label is shown once, recorded in the
 * SharedPreferences "NewbieGuide", unless the builder said alwaysShow.
 */
public class Controller {
    private final Builder builder;
    private final SharedPreferences sp;
    private FrameLayout overlay;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
        sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        // With no pages this returns silently; the library instead throws IllegalStateException
        // from its posted show when no page was added.
        if (index >= 0 || builder.pages.isEmpty()) return;
        // The limit here is a fixed single showing per label; the library's builder lets
        // setShowCounts raise it.
        if (!builder.alwaysShow && sp.getInt(builder.label, 0) >= 1) return;
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.post(() -> {
            if (builder.activity.isFinishing() || index >= 0) return;
            sp.edit().putInt(builder.label, sp.getInt(builder.label, 0) + 1).apply();
            index = 0;
            if (builder.listener != null) builder.listener.onShowed(this);
            showPage(decor);
        });
    }

    public void remove() {
        if (overlay == null) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.listener != null) builder.listener.onRemoved(this);
    }

    private void showPage(ViewGroup decor) {
        if (overlay != null) decor.removeView(overlay);
        GuidePage page = builder.pages.get(index);
        overlay = new Overlay(decor.getContext(), page);
        overlay.setOnClickListener(v -> next(decor));
        if (page.getLayoutResId() != 0) {
            View content = LayoutInflater.from(decor.getContext()).inflate(page.getLayoutResId(), overlay, false);
            overlay.addView(content);
            for (int id : page.getClickToDismissIds()) {
                View v = content.findViewById(id);
                if (v != null) v.setOnClickListener(x -> next(decor));
            }
        }
        decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void next(ViewGroup decor) {
        if (overlay == null) return;
        if (++index < builder.pages.size()) showPage(decor); else remove();
    }

    /** The page's background with rectangles cut out over its highlighted views. */
    private static final class Overlay extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] loc = new int[2], own = new int[2];

        Overlay(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(page.getBackgroundColor());
            getLocationInWindow(own);
            for (View v : page.getHighLights()) {
                v.getLocationInWindow(loc);
                float l = loc[0] - own[0], t = loc[1] - own[1];
                canvas.drawRect(new RectF(l, t, l + v.getWidth(), t + v.getHeight()), clear);
            }
            canvas.restoreToCount(save);
        }
    }
}
