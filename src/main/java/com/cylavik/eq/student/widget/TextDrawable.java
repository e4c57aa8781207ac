/*
 * A ShapeDrawable that fills an oval with one colour and can draw a text centred in its bounds.
 * The Builder collects the fill colour, the text colour (both resolved from colour resources
 * through its Context) and the font size in pixels. At construction these ints are copied into the
 * drawable's two paints, so changing the Builder later does not touch drawables already built. A
 * value never set stays 0, which means a transparent colour or a zero text size.
 */
package com.cylavik.eq.student.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import androidx.core.content.ContextCompat;

/**
 * 带文字的圆形Drawable（如姓名头像占位图）
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint;
    private final String text;

    private TextDrawable(Builder builder, String text) {
        super(new OvalShape());
        // getPaint() is the ShapeDrawable's own paint, the one that fills the oval.
        getPaint().setColor(builder.color);
        this.text = text;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(builder.textColor);
        textPaint.setTextSize(builder.fontSize);
        // With CENTER alignment, the x given to drawText is the text's horizontal middle, so the
        // bounds' centerX is enough.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // A null text leaves a plain coloured oval.
        if (text == null) return;
        Rect r = getBounds();
        // The baseline is centerY minus half of (ascent + descent), and ascent is negative. For
        // example, with ascent -30 and descent 8 in a 100-pixel-high box centred at 50, the
        // baseline is 50 - (-11) = 61, which puts the glyphs' vertical middle on the centre.
        canvas.drawText(text, r.centerX(), r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    public static class Builder {
        /**
         * The Builder uses the context only to resolve colour resource ids.
         */
        private final Context context;
        private int color;
        private int textColor;
        private int fontSize;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder colorRes(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder textColorRes(int colorRes) {
            textColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * @param fontSize 像素
         */
        public Builder fontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public TextDrawable buildOval(String text) {
            return new TextDrawable(this, text);
        }
    }
}
