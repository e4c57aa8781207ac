/*
 * Draws a range of text as a tag: a rounded rectangle with the text drawn inside it, in place of
 * the normal rendering. The Builder collects the style, colors, text size, corner radii, margins
 * and padding, optionally converting them with ConvertUtil.sp2px, and create() passes them to the
 * constructor. getSize measures the text with the span's own paint and stores the total width in
 * mSize. draw then uses that stored width to build the background rectangle, paints it with the
 * layout's paint, and draws the text centered vertically inside it with the span's paint.
 */
package com.cylavik.eq.student.support.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.cylavik.eq.student.util.ConvertUtil;

/**
 * 支持圆角矩形标签的span
 */
public class TagSpan extends ReplacementSpan {

    /**
     * 画笔
     */
    private final Paint mTagPaint;
    /**
     * span 整体的大小
     */
    private int mSize;
    /**
     * 标签背景的画笔样式
     */
    private Paint.Style mTagStyle;
    /**
     * 标签的背景颜色
     */
    private int mTagBackgroundColor;
    /**
     * 标签背景的四角圆角
     */
    private int mTopLeftRadius;
    /**
     * In drawTagRect each corner radius is used as both the x and y radius of its corner.
     */
    private int mTopRightRadius;
    private int mBottomLeftRadius;
    private int mBottomRightRadius;
    /**
     * 标签背景的左右间隔 （相对于TextView 控件边界来说）
     */
    private int mLeftMargin;
    /**
     * Both margins are added to the span width in getSize and then taken back off the rectangle's
     * edges in createRect, so they leave empty space outside the background.
     */
    private int mRightMargin;
    /**
     * 标签里的文字左右边距
     */
    private int mTextLeftPadding;
    /**
     * Text padding adds to the span width and offsets the text from the rectangle's left edge.
     */
    private int mTextRightPadding;
    /**
     * 标签背景上下边距 （相对于TextView 控件边界来说）
     */
    private int mRectTopPadding;
    /**
     * Vertical paddings shrink the rectangle inward from the line's ascent and descent.
     */
    private int mRectBottomPadding;


    public TagSpan(final TagSpan.Builder builder) {
        this.mTagStyle = builder.mPaintStyle;
        this.mTagBackgroundColor = builder.mBackgroundColor;
        this.mTopLeftRadius = builder.mTopLeftRadius;
        this.mTopRightRadius = builder.mTopRightRadius;
        this.mBottomLeftRadius = builder.mBottomLeftRadius;
        this.mBottomRightRadius = builder.mBottomRightRadius;
        this.mLeftMargin = builder.mLeftMargin;
        this.mRightMargin = builder.mRightMargin;
        this.mTextLeftPadding = builder.mLeftPadding;
        this.mTextRightPadding = builder.mRightPadding;
        this.mRectTopPadding = builder.mRectTopPadding;
        this.mRectBottomPadding = builder.mRectBottomPadding;


        // This paint is used only to measure and draw the tag text; the background uses the paint
        // the layout passes to draw.
        this.mTagPaint = new Paint();
        this.mTagPaint.setTextSize(builder.mTextSize);
        this.mTagPaint.setColor(builder.mTextColor);
        this.mTagPaint.setAntiAlias(true);
    }

    @Override
    public int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fm) {
        // Width is the measured text plus both margins and both paddings, e.g. text 40 + margins 4
        // + 4 + paddings 6 + 6 = 60. fm is left unchanged, so the span keeps the line's normal
        // height.
        return this.mSize = (int) this.mTagPaint.measureText(text, start, end) +
            this.mLeftMargin + this.mRightMargin +
            this.mTextLeftPadding + this.mTextRightPadding;
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end,
                     final float x, final int top, final int baseLine, final int bottom, final Paint paint) {
        // The background is drawn before the text so that the text ends up on top; the rectangle
        // depends on mSize from getSize.
        final RectF rect = createRect(x, baseLine, paint);
        drawTagRect(canvas, paint, rect);
        drawTagText(canvas, text, start, end, rect);
    }

    private RectF createRect(final float x, final int baseLine, final Paint paint) {
        final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        final float paintWidth = paint.getStrokeWidth();
        // Left edge is shifted past the stroke width, a half pixel and the left margin. With x 0,
        // stroke 0, mSize 60 and margins 4, left is 4.5 and right is 56.5, a width of 52, which is
        // the text plus its padding.
        final float left = x + paintWidth + 0.5f + this.mLeftMargin;
        // ascent is negative, so baseline + ascent is the top of the line's glyphs, and the top
        // padding moves that edge down. The metrics come from the layout's paint, so the height
        // follows the line's text size rather than the tag's.
        final int top = baseLine + fontMetricsInt.ascent + this.mRectTopPadding;
        final float right = x + this.mSize + paintWidth + 0.5f - this.mRightMargin;
        // The bottom padding lifts the bottom edge above the line's descent.
        final int bottom = baseLine + fontMetricsInt.descent - this.mRectBottomPadding;
        return new RectF(left, top, right, bottom);
    }

    private void drawTagRect(final Canvas canvas, final Paint paint, final RectF rectF) {
        // These setters change the paint object that the layout passed into draw.
        paint.setAntiAlias(true);
        paint.setColor(this.mTagBackgroundColor);
        paint.setStyle(this.mTagStyle);
        final Path path = new Path();
        // Path.addRoundRect takes four x/y pairs, clockwise from the top-left: top-left,
        // top-right, bottom-right, bottom-left.
        final float[] rectRadius = {this.mTopLeftRadius, this.mTopLeftRadius, this.mTopRightRadius, this.mTopRightRadius,
            this.mBottomRightRadius, this.mBottomRightRadius, this.mBottomLeftRadius, this.mBottomLeftRadius};
        path.addRoundRect(rectF, rectRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    private void drawTagText(final Canvas canvas, final CharSequence text, final int start, final int end, final RectF rectF) {
        final Paint.FontMetricsInt fm = this.mTagPaint.getFontMetricsInt();
        final float left = rectF.left + this.mTextLeftPadding;
        // Places the baseline so that the text box from ascent to descent is centered in the
        // rectangle. With top 0, bottom 40, ascent -30 and descent 8: 40 - 20 + 19 - 8 = 31, so
        // the glyphs span 1 to 39.
        final float baseLine = rectF.bottom - (rectF.bottom - rectF.top) / 2 + (fm.descent - fm.ascent) / 2.0f - fm.descent;
        canvas.drawText(text.subSequence(start, end).toString(), left, baseLine, this.mTagPaint);
    }

    /**
     * 使用建造者的方式提供 help information
     */
    public static class Builder {
        private Paint.Style mPaintStyle;
        private int mBackgroundColor;
        private int mTopLeftRadius;
        private int mTopRightRadius;
        private int mBottomLeftRadius;
        private int mBottomRightRadius;
        private int mLeftMargin;
        private int mRightMargin;
        private int mTextSize;
        private int mTextColor;
        private int mRectTopPadding;
        private int mRectBottomPadding;
        private int mLeftPadding;
        private int mRightPadding;
        /**
         * The context is used only for the sp2px conversions and for resolving color resources.
         */
        private Context mContext;

        /**
         * Defaults are filled style, white text on black, and a 14 sp text size. Radii, margins
         * and paddings start at 0.
         */
        public Builder(final Context context) {
            this.mContext = context;
            this.mPaintStyle = Paint.Style.FILL;
            this.mTextColor = Color.WHITE;
            this.mBackgroundColor = Color.BLACK;
            this.mTextSize = ConvertUtil.sp2px(mContext, 14);
        }

        public Builder setPaintStyle(final Paint.Style style) {
            this.mPaintStyle = style;
            return this;
        }

        public Builder setTextColor(final int color) {
            this.mTextColor = color;
            return this;
        }

        public Builder setTextColorRes(@ColorRes final int color) {
            return setTextColor(ContextCompat.getColor(this.mContext, color));
        }

        public Builder setBackgroundColor(final int color) {
            this.mBackgroundColor = color;
            return this;
        }

        public Builder setBackgroundColorRes(@ColorRes final int color) {
            return setBackgroundColor(ContextCompat.getColor(this.mContext, color));
        }

        /**
         * When sp is true the value is converted with sp2px; when it is false it is taken as
         * pixels. All the other size setters follow the same rule.
         */
        public Builder setTextSize(final int textSize, final boolean sp) {
            this.mTextSize = sp ? ConvertUtil.sp2px(mContext, textSize) : textSize;
            return this;
        }

        public Builder setRadius(final int radius, final boolean sp) {
            return setRadius(radius, radius, radius, radius, sp);
        }

        public Builder setVerticalRadius(final int top, final int bottom, final boolean sp) {
            return setRadius(top, top, bottom, bottom, sp);
        }

        public Builder setHorizontalRadius(final int left, final int right, final boolean sp) {
            // left sets the top-left and bottom-left corners, and right sets the other two,
            // matching setRadius's order of topLeft, topRight, bottomRight, bottomLeft.
            return setRadius(left, right, right, left, sp);
        }

        public Builder setRadius(final int topLeft, final int topRight, final int bottomRight, final int bottomLeft, final boolean sp) {
            this.mTopLeftRadius = sp ? ConvertUtil.sp2px(mContext, topLeft) : topLeft;
            this.mTopRightRadius = sp ? ConvertUtil.sp2px(mContext, topRight) : topRight;
            this.mBottomRightRadius = sp ? ConvertUtil.sp2px(mContext, bottomRight) : bottomRight;
            this.mBottomLeftRadius = sp ? ConvertUtil.sp2px(mContext, bottomLeft) : bottomLeft;
            return this;
        }

        public Builder setMargin(final int margin, final boolean sp) {
            return setMargin(margin, margin, sp);
        }

        public Builder setMargin(final int left, final int right, final boolean sp) {
            this.mLeftMargin = sp ? ConvertUtil.sp2px(mContext, left) : left;
            this.mRightMargin = sp ? ConvertUtil.sp2px(mContext, right) : right;
            return this;
        }

        public Builder setPadding(final int padding, final boolean sp) {
            return setPadding(padding, padding, sp);
        }

        /**
         * vertical insets the rectangle's top and bottom edges, while horizontal becomes the text
         * padding inside the rectangle.
         */
        public Builder setPadding(final int vertical, final int horizontal, final boolean sp) {
            return setPadding(vertical, horizontal, vertical, horizontal, sp);
        }

        public Builder setPadding(final int top, final int right, final int bottom, final int left, final boolean sp) {
            this.mRectTopPadding = sp ? ConvertUtil.sp2px(mContext, top) : top;
            this.mRightPadding = sp ? ConvertUtil.sp2px(mContext, right) : right;
            this.mRectBottomPadding = sp ? ConvertUtil.sp2px(mContext, bottom) : bottom;
            this.mLeftPadding = sp ? ConvertUtil.sp2px(mContext, left) : left;
            return this;
        }

        /**
         * The constructor copies every value, so changing the builder afterwards does not affect a
         * span that has already been created.
         */
        public TagSpan create() {
            return new TagSpan(this);
        }

    }
}
