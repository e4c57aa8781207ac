/*
 * Draws a rectangular frame with corner accents, clipped to a rounded outline and with a rounded
 * hole cut out of its middle. The constructor reads sizes and colors from styled attributes and
 * then builds the paints from them. onMeasure records the view size, and every onDraw rebuilds
 * three bitmaps at that size and combines them on an offscreen layer. Below Lollipop only the
 * square frame bitmap is drawn.
 */
package com.cylavik.eq.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.cylavik.eq.student.R;

public class QRCodeFrameView extends View {

    /**
     * Static because these modes hold no per-view state, so every draw reuses the same two
     * objects.
     */
    private static final Xfermode XFERMODE_SRC_IN = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private static final Xfermode XFERMODE_DST_OUT = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    private int mWidth, mHeight;
    /**
     * Sizes are in pixels, rounded from dimension attributes; colors are ARGB ints.
     */
    private int mRadius, mFrameWidth, mFrameColor, mFrameCornerLength, mFrameCornerColor;
    private Paint mBitPaint, mFramePaint, mLayerPaint, mFrameCornerPaint;
    private Bitmap mDstBitMap, mSrcBitMap, mInnerSrcBitMap;

    public QRCodeFrameView(Context context) {
        this(context, null);
    }

    public QRCodeFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initOther();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // The defaults of 4 and 8 are returned unchanged by getDimension, so they are raw pixels,
        // not dp. A radius of 0 gives square outer corners.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QRCodeFrameView);
        if (ta == null) return;
        mRadius = Math.round(ta.getDimension(R.styleable.QRCodeFrameView_radius, 0));
        mFrameWidth = Math.round(ta.getDimension(R.styleable.QRCodeFrameView_frameWidth, 4));
        mFrameColor = ta.getColor(R.styleable.QRCodeFrameView_frameColor, Color.WHITE);
        mFrameCornerLength = Math.round(ta.getDimension(R.styleable.QRCodeFrameView_frameCornerLength, 8));
        mFrameCornerColor = ta.getColor(R.styleable.QRCodeFrameView_frameCornerColor, Color.BLACK);
        ta.recycle();
    }

    /**
     * The frame and corner paints copy the colors read by initAttr, so initAttr must run first,
     * and later changes to the color fields do not reach these paints.
     */
    private void initOther() {
        mBitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLayerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLayerPaint.setColor(Color.BLACK);
        mLayerPaint.setStyle(Paint.Style.FILL);
        mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFramePaint.setColor(mFrameColor);
        mFramePaint.setStyle(Paint.Style.FILL);
        mFrameCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFrameCornerPaint.setColor(mFrameCornerColor);
        mFrameCornerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The float-coordinate drawRoundRect overload needs API 21, hence the guards. Below it the
     * outer and inner mask bitmaps stay fully transparent.
     */
    private void initBitMap() {
        mDstBitMap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas dstCanvas = new Canvas(mDstBitMap);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dstCanvas.drawRoundRect(0, 0, mWidth, mHeight, mRadius, mRadius, mLayerPaint);
        }
        mSrcBitMap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas srcCanvas = new Canvas(mSrcBitMap);
        // Four bars, each mFrameWidth thick, one along each edge of the view.
        srcCanvas.drawRect(0, 0, mFrameWidth, mHeight, mFramePaint);
        srcCanvas.drawRect(0, 0, mWidth, mFrameWidth, mFramePaint);
        srcCanvas.drawRect(mWidth - mFrameWidth, 0, mWidth, mHeight, mFramePaint);
        srcCanvas.drawRect(0, mHeight - mFrameWidth, mWidth, mHeight, mFramePaint);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Corners are solid squares here. The inner mask later erases what lies inside the
            // hole, leaving the frame-width L plus whatever the inner rounded corners do not
            // cover.
            srcCanvas.drawRect(0, 0, mFrameCornerLength, mFrameCornerLength, mFrameCornerPaint);
            srcCanvas.drawRect(mWidth - mFrameCornerLength, 0, mWidth, mFrameCornerLength, mFrameCornerPaint);
            srcCanvas.drawRect(0, mHeight - mFrameCornerLength, mFrameCornerLength, mHeight, mFrameCornerPaint);
            srcCanvas.drawRect(mWidth - mFrameCornerLength, mHeight - mFrameCornerLength, mWidth, mHeight, mFrameCornerPaint);
        } else {
            // With no inner mask below Lollipop, each corner is drawn directly as an L of two
            // bars, mFrameWidth thick and mFrameCornerLength long.
            srcCanvas.drawRect(0, 0, mFrameWidth, mFrameCornerLength, mFrameCornerPaint);
            srcCanvas.drawRect(0, 0, mFrameCornerLength, mFrameWidth, mFrameCornerPaint);
            srcCanvas.drawRect(mWidth - mFrameCornerLength, 0, mWidth, mFrameWidth, mFrameCornerPaint);
            srcCanvas.drawRect(mWidth - mFrameWidth, 0, mWidth, mFrameCornerLength, mFrameCornerPaint);
            srcCanvas.drawRect(0, mHeight - mFrameCornerLength, mFrameWidth, mHeight, mFrameCornerPaint);
            srcCanvas.drawRect(0, mHeight - mFrameWidth, mFrameCornerLength, mHeight, mFrameCornerPaint);
            srcCanvas.drawRect(mWidth - mFrameWidth, mHeight - mFrameCornerLength, mWidth, mHeight, mFrameCornerPaint);
            srcCanvas.drawRect(mWidth - mFrameCornerLength, mHeight - mFrameWidth, mWidth, mHeight, mFrameCornerPaint);
        }
        int innerSrcWidth = mWidth - mFrameWidth * 2;
        int innerSrcHeight = mHeight - mFrameWidth * 2;
        // Scales mRadius by the inner-to-outer ratio on the tighter axis, then by 0.8. For
        // example, a 200x100 view with frame 10 and radius 20 gives a 180x80 inner area, min(18,
        // 16) = 16, and a radius of 12.8.
        float radius = (float) (0.8 * Math.min(mRadius * (float) innerSrcWidth / mWidth, mRadius * (float) innerSrcHeight / mHeight));
        mInnerSrcBitMap = Bitmap.createBitmap(innerSrcWidth, innerSrcHeight, Bitmap.Config.ARGB_8888);
        Canvas innerSrcCanvas = new Canvas(mInnerSrcBitMap);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            innerSrcCanvas.drawRoundRect(0, 0, innerSrcWidth, innerSrcHeight, radius, radius, mLayerPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the size is stored here; bitmaps are built in onDraw.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stops when the frame leaves no inner area, which also keeps createBitmap from receiving
        // a zero or negative size.
        if (mWidth <= mFrameWidth * 2 || mHeight <= mFrameWidth * 2) return;
        // New bitmaps are allocated on every draw.
        initBitMap();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compositing on a separate layer means SRC_IN and DST_OUT act only on these bitmaps
            // and not on whatever lies under the view.
            int saveCount = canvas.saveLayer(0, 0, mWidth, mHeight, null);
            //目标图像
            canvas.drawBitmap(mDstBitMap, 0, 0, mBitPaint);
            mBitPaint.setXfermode(XFERMODE_SRC_IN);
            //相交部分
            canvas.drawBitmap(mSrcBitMap, 0, 0, mBitPaint);
            mBitPaint.setXfermode(XFERMODE_DST_OUT);
            //内部去掉
            canvas.drawBitmap(mInnerSrcBitMap, mFrameWidth, mFrameWidth, mBitPaint);
            // mBitPaint is shared across draws, so the mode is cleared to keep the next outer mask
            // from being drawn with DST_OUT.
            mBitPaint.setXfermode(null);
            canvas.restoreToCount(saveCount);
        } else {
            //相交部分
            canvas.drawBitmap(mSrcBitMap, 0, 0, mBitPaint);
        }
    }
}
