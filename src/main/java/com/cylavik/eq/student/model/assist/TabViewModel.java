/*
 * Binds one tab's root view, label and icon to two visual states and switches between them. The
 * static factory looks up the three views in an activity by ID and resolves the colors and
 * drawables from resources once. After that, setOrigin and setSelected only apply the stored
 * values. Callers decide which tab is selected, because this class keeps no selection flag.
 */
package com.cylavik.eq.student.model.assist;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TabViewModel {
    private View mTabView;
    private TextView mTextView;
    private ImageView mImageView;
    private int mTextColorOrigin;
    private int mTextColorSelected;
    private Drawable mDrawableOrigin;
    private Drawable mDrawableSelected;

    public TabViewModel(View tabView, TextView textView, ImageView imageView, int textColorOrigin, int textColorSelected, Drawable drawableOrigin, Drawable drawableSelected) {
        mTabView = tabView;
        mTextView = textView;
        mImageView = imageView;
        mTextColorOrigin = textColorOrigin;
        mTextColorSelected = textColorSelected;
        mDrawableOrigin = drawableOrigin;
        mDrawableSelected = drawableSelected;
    }

    public View getTabView() {
        return mTabView;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    /**
     * Restores the unselected look by applying the origin text color and the origin drawable
     * together. The tab's root view is left untouched, here and in setSelected.
     */
    public void setOrigin() {
        mTextView.setTextColor(mTextColorOrigin);
        mImageView.setImageDrawable(mDrawableOrigin);
    }

    public void setSelected() {
        mTextView.setTextColor(mTextColorSelected);
        mImageView.setImageDrawable(mDrawableSelected);
    }

    public static TabViewModel instance(Activity activity, int tabViewResId, int textViewResId, int imageViewResId,
                                        int originTextColorResId, int selectedTextColorResId,
                                        int originDrawableResId, int selectedDrawableResId) {
        // findViewById only finds views once the activity's layout is set and returns null
        // otherwise, which would make setOrigin or setSelected fail later. An ID that names a view
        // of another type makes the casts throw ClassCastException.
        return new TabViewModel(activity.findViewById(tabViewResId),
                (TextView) activity.findViewById(textViewResId),
                (ImageView) activity.findViewById(imageViewResId),
                ContextCompat.getColor(activity, originTextColorResId),
                ContextCompat.getColor(activity, selectedTextColorResId),
                ContextCompat.getDrawable(activity, originDrawableResId),
                ContextCompat.getDrawable(activity, selectedDrawableResId));
    }
}
