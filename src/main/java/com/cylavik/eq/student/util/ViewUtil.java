/*
 * Sets a view's size and padding from values in pixels or in dp converted by ConvertUtil.dp2px. A
 * negative value means keep the current one. setWidth and setHeight pass -1 for the other
 * dimension, and each single-side padding method passes -1 for the three sides it leaves alone,
 * which fixPadding swaps for the view's present padding.
 */
package com.cylavik.eq.student.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ViewUtil {

    public static void setWidth(Context context, View view, int width, boolean dp) {
        setWidthAndHeight(context, view, width, -1, dp);
    }

    public static void setHeight(Context context, View view, int height, boolean dp) {
        setWidthAndHeight(context, view, -1, height, dp);
    }

    /**
     * The view must already have layout params, which are changed in place and set back. Only
     * values of 0 or more are applied, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) can't be set
     * here.
     */
    public static void setWidthAndHeight(Context context, View view, int width, int height, boolean dp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (width >= 0) {
            params.width = (dp) ? ConvertUtil.dp2px(context, width) : width;
        }
        if (height >= 0) {
            params.height = (dp) ? ConvertUtil.dp2px(context, height) : height;
        }
        // Setting the params again makes the view request a new layout; changing the fields alone
        // would not.
        view.setLayoutParams(params);
    }

    /**
     * horizontal goes to left and right, vertical to top and bottom.
     */
    public static void setPadding(Context context, View view, int horizontal, int vertical, boolean dp) {
        setPadding(context, view, horizontal, vertical, horizontal, vertical, dp);
    }

    public static void setPadding(Context context, View view, int allPadding, boolean dp) {
        setPadding(context, view, allPadding, allPadding, dp);
    }

    public static void setPaddingTop(Context context, View view, int paddingTop, boolean dp) {
        setPadding(context, view, -1, paddingTop, -1, -1, dp);
    }

    public static void setPaddingBottom(Context context, View view, int paddingBottom, boolean dp) {
        setPadding(context, view, -1, -1, -1, paddingBottom, dp);
    }

    public static void setPaddingLeft(Context context, View view, int paddingLeft, boolean dp) {
        setPadding(context, view, paddingLeft, -1, -1, -1, dp);
    }

    public static void setPaddingRight(Context context, View view, int paddingRight, boolean dp) {
        setPadding(context, view, -1, -1, paddingRight, -1, dp);
    }

    /**
     * Each side's current padding is read in pixels, so a side left at -1 keeps exactly its value.
     * E.g. setPaddingTop(context, view, 8, true) sets top to dp2px(8) and leaves the other three
     * alone.
     */
    public static void setPadding(Context context, View view, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, boolean dp) {
        view.setPadding(
                fixPadding(context, view.getPaddingLeft(), paddingLeft, dp),
                fixPadding(context, view.getPaddingTop(), paddingTop, dp),
                fixPadding(context, view.getPaddingRight(), paddingRight, dp),
                fixPadding(context, view.getPaddingBottom(), paddingBottom, dp)
        );
    }

    private static int fixPadding(final Context context, final int defaultPadding, final int padding, final boolean dp) {
        // A negative value keeps defaultPadding; 0 is applied and clears that side.
        return (padding < 0) ? defaultPadding : (dp) ? ConvertUtil.dp2px(context, padding) : padding;
    }

}
