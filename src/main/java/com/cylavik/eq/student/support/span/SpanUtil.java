/*
 * Builds a SpannableStringBuilder one segment at a time through chained calls. Each append method
 * first flushes the pending segment through apply, which writes its text, space or images into the
 * builder and attaches spans for the style fields set since the append. reset then clears those
 * fields. create flushes the last segment, and two private ReplacementSpan and ImageSpan
 * subclasses draw fixed-width gaps and vertically centered images.
 */
package com.cylavik.eq.student.support.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * 富文本构建：每次append开始一段，其后的set方法只作用于这一段，create时返回整体
 */
public class SpanUtil {

    /**
     * 图片对齐方式（与DynamicDrawableSpan的取值一致）
     */
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    /**
     * Any align value other than ALIGN_CENTER and ALIGN_BASELINE is drawn bottom-aligned.
     */
    public static final int ALIGN_CENTER = 2;

    /**
     * Kind of the pending segment. TYPE_NONE means there is nothing to flush, as at the start or
     * after reset.
     */
    private static final int TYPE_NONE = -1;
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_SPACE = 1;
    private static final int TYPE_IMAGE = 2;

    private final Context mContext;
    /**
     * Holds every flushed segment. create returns this same object, so appends made after create
     * change a result that was already returned.
     */
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    // 当前段
    private int mType = TYPE_NONE;
    private CharSequence mText;
    private int mSpaceSize;
    private int mImageRes;
    private int mImageAlign;
    private int mImageWidth;
    private int mImageHeight;
    private int mImageCount;
    private boolean mHasForegroundColor;
    private int mForegroundColor;
    private boolean mBold;
    private int mFontSize;
    private boolean mFontSizeIsSp;
    /**
     * Extra span objects for a text segment, each attached as given. Setting the same instance on
     * a later segment of this builder moves it there instead of copying it.
     */
    private Object[] mSpans;

    public SpanUtil(Context context) {
        mContext = context;
    }

    /**
     * A null text becomes an empty segment, which apply appends without spans.
     */
    public SpanUtil append(CharSequence text) {
        apply();
        mType = TYPE_TEXT;
        mText = text == null ? "" : text;
        return this;
    }

    /**
     * 追加文本并换行
     */
    public SpanUtil appendLine(CharSequence text) {
        // The newline is part of the segment, so color, size and other spans also cover it.
        append(new SpannableStringBuilder(text == null ? "" : text).append('\n'));
        return this;
    }

    /**
     * 追加空白（px）
     */
    public SpanUtil appendSpace(int size) {
        apply();
        mType = TYPE_SPACE;
        mSpaceSize = size;
        return this;
    }

    /**
     * 追加图片，align取ALIGN_*；默认图片原始大小、1个
     */
    public SpanUtil appendImage(@DrawableRes int resId, int align) {
        apply();
        mType = TYPE_IMAGE;
        mImageRes = resId;
        mImageAlign = align;
        return this;
    }

    /**
     * A value of 0 or less keeps the drawable's intrinsic width; setImageHeight works the same
     * way.
     */
    public SpanUtil setImageWidth(int width) {
        mImageWidth = width;
        return this;
    }

    public SpanUtil setImageHeight(int height) {
        mImageHeight = height;
        return this;
    }

    /**
     * 图片连续重复的个数（如难度星级），0则不显示
     */
    public SpanUtil setImageCount(int count) {
        // The default of 1 comes from reset, which runs before every new segment.
        mImageCount = count;
        return this;
    }

    public SpanUtil setForegroundColor(@ColorInt int color) {
        mHasForegroundColor = true;
        mForegroundColor = color;
        return this;
    }

    public SpanUtil setForegroundColorRes(@ColorRes int colorRes) {
        return setForegroundColor(ContextCompat.getColor(mContext, colorRes));
    }

    public SpanUtil setBold() {
        return setBold(true);
    }

    public SpanUtil setBold(boolean bold) {
        mBold = bold;
        return this;
    }

    /**
     * 字体大小，isSp为false时单位为px
     */
    public SpanUtil setFontSize(int size, boolean isSp) {
        // Only sizes above 0 are applied, and mFontSizeIsSp is read only in that case.
        mFontSize = size;
        mFontSizeIsSp = isSp;
        return this;
    }

    /**
     * 当前段附加任意span（如TagSpan）
     */
    public SpanUtil setSpans(Object... spans) {
        mSpans = spans;
        return this;
    }

    public SpannableStringBuilder create() {
        // Flushes the last segment. Calling create again adds nothing, because apply then finds
        // TYPE_NONE.
        apply();
        return mBuilder;
    }

    /**
     * Runs at every append and at create. It turns the pending segment's fields into builder
     * content and spans, then clears them.
     */
    private void apply() {
        // The segment starts where the builder currently ends, so its spans cover only this
        // segment's characters.
        int start = mBuilder.length();
        if (mType == TYPE_TEXT) {
            mBuilder.append(mText);
            int end = mBuilder.length();
            // Empty text would give a zero-length range, so no spans are set for it.
            if (end > start) {
                if (mHasForegroundColor) {
                    setSpan(new ForegroundColorSpan(mForegroundColor), start, end);
                }
                if (mBold) {
                    setSpan(new StyleSpan(Typeface.BOLD), start, end);
                }
                if (mFontSize > 0) {
                    // Sp sizes are scaled with the display metrics, e.g. 14 sp at scaled density 3
                    // becomes 42 px. Px sizes are used unchanged.
                    int px = mFontSizeIsSp ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                            mFontSize, mContext.getResources().getDisplayMetrics())) : mFontSize;
                    setSpan(new AbsoluteSizeSpan(px), start, end);
                }
                if (mSpans != null) {
                    for (Object span : mSpans) {
                        setSpan(span, start, end);
                    }
                }
            }
        } else if (mType == TYPE_SPACE) {
            // A single space carries the SpaceSpan, which replaces the space's width with
            // mSpaceSize.
            mBuilder.append(' ');
            setSpan(new SpaceSpan(mSpaceSize), start, start + 1);
        } else if (mType == TYPE_IMAGE) {
            Drawable drawable = ContextCompat.getDrawable(mContext, mImageRes);
            if (drawable != null) {
                // All copies share this drawable and its bounds. A size of 0 falls back to the
                // intrinsic size, e.g. width 40 with no height set gives 40 by the intrinsic
                // height.
                drawable.setBounds(0, 0, mImageWidth > 0 ? mImageWidth : drawable.getIntrinsicWidth(),
                        mImageHeight > 0 ? mImageHeight : drawable.getIntrinsicHeight());
                // A count of 0 appends nothing.
                for (int i = 0; i < mImageCount; i++) {
                    int pos = mBuilder.length();
                    // Each image takes one object replacement character, which its span draws
                    // over.
                    mBuilder.append('\uFFFC');
                    setSpan(mImageAlign == ALIGN_CENTER ? new CenterImageSpan(drawable)
                            : new ImageSpan(drawable, mImageAlign == ALIGN_BASELINE
                            ? ImageSpan.ALIGN_BASELINE : ImageSpan.ALIGN_BOTTOM), pos, pos + 1);
                }
            }
        }
        // reset also runs after TYPE_NONE, so the first append starts with defaults such as an
        // image count of 1.
        reset();
    }

    private void setSpan(Object span, int start, int end) {
        // Exclusive on both ends, so text inserted later at a segment's edge does not take on its
        // style.
        mBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * mSpaceSize, mImageRes, mImageAlign and mFontSizeIsSp are not cleared, because each is set
     * again before it is read.
     */
    private void reset() {
        mType = TYPE_NONE;
        mText = null;
        mImageWidth = 0;
        mImageHeight = 0;
        mImageCount = 1;
        mHasForegroundColor = false;
        mBold = false;
        mFontSize = 0;
        mSpans = null;
    }

    /**
     * 固定宽度的空白
     */
    private static class SpaceSpan extends ReplacementSpan {
        private final int mWidth;

        SpaceSpan(int width) {
            mWidth = width;
        }

        /**
         * Width reported to layout. The font metrics are left alone, so the line height does not
         * change.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return mWidth;
        }

        /**
         * Draws nothing, which leaves an empty gap of the given width.
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                         int y, int bottom, @NonNull Paint paint) {
        }
    }

    /**
     * 与文字垂直居中的图片（低版本系统没有ALIGN_CENTER）
     */
    private static class CenterImageSpan extends ImageSpan {

        /**
         * Measuring uses ImageSpan's default bottom alignment; only draw is changed.
         */
        CenterImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                         int y, int bottom, @NonNull Paint paint) {
            Drawable drawable = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // y is the baseline and ascent is negative, so y + (ascent + descent) / 2 is the
            // middle of the text. E.g. y 100, ascent -40, descent 10 and drawable height 30 give a
            // top of 70.
            int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
            // Save and restore keep the translation from affecting later drawing on the canvas.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
