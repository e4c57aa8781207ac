/*
 * Radio button with right and wrong answer states and square compound drawables, built like
 * MyCheckBoxButton. Its constructor reads the MyButton attributes, keeps the existing drawable on
 * any unset edge, and sizes all four through the overridden setter to mDrawableSize.
 * setSelectResult stores the result and refreshes drawable state, and onCreateDrawableState adds
 * state_right or state_wrong to match.
 */
package com.cylavik.eq.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.cylavik.eq.student.R;

public class MyRadioButton extends AppCompatRadioButton {

    public final static int RESULT_RIGHT = 1;
    public final static int RESULT_WRONG = 2;
    /**
     * RESULT_NONE, like the starting value 0, adds no extra state.
     */
    public final static int RESULT_NONE = 3;

    @IntDef({RESULT_RIGHT, RESULT_WRONG, RESULT_NONE})
    private @interface SelectResultDef {
    }

    private final static int[] STATE_RIGHT = {R.attr.state_right};
    private final static int[] STATE_WRONG = {R.attr.state_wrong};

    /**
     * Square side in pixels for every compound drawable; 50 unless the size attribute is set.
     */
    private int mDrawableSize;

    @SelectResultDef
    private int mSelectResult;

    public MyRadioButton(Context context) {
        this(context, null, 0);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.MyButton);
        int counts = styles.getIndexCount();
        Drawable leftDrawable = null, bottomDrawable = null, rightDrawable = null, topDrawable = null;
        mDrawableSize = 50;
        for (int i = 0; i < counts; i++) {
            int index = styles.getIndex(i);
            // Indices of the MyButton styleable attributes, the same mapping as MyCheckBoxButton.
            switch (index) {
                case R.styleable.MyButton_drawableBottom:
                    bottomDrawable = styles.getDrawable(index);
                    break;
                case R.styleable.MyButton_drawableLeft:
                    leftDrawable = styles.getDrawable(index);
                    break;
                case R.styleable.MyButton_drawableRight:
                    rightDrawable = styles.getDrawable(index);
                    break;
                case R.styleable.MyButton_drawableSquareSize:
                    // Without the size attribute, mDrawableSize keeps the fallback of 50 set
                    // above.
                    mDrawableSize = styles.getDimensionPixelSize(index, 50);
                    break;
                case R.styleable.MyButton_drawableTop:
                    topDrawable = styles.getDrawable(index);
                    break;
            }
        }
        styles.recycle();

        // Edges with no MyButton drawable keep the drawable already on the view, which then also
        // gets the square size.
        Drawable[] current = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable != null ? leftDrawable : current[0],
                topDrawable != null ? topDrawable : current[1],
                rightDrawable != null ? rightDrawable : current[2],
                bottomDrawable != null ? bottomDrawable : current[3]);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        if (left != null) {
            left.setBounds(0, 0, mDrawableSize, mDrawableSize);
        }
        if (right != null) {
            right.setBounds(0, 0, mDrawableSize, mDrawableSize);
        }
        if (top != null) {
            top.setBounds(0, 0, mDrawableSize, mDrawableSize);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, mDrawableSize, mDrawableSize);
        }

        setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Room for one extra state; right takes precedence, then wrong.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isSelectRight()) {
            mergeDrawableStates(drawableState, STATE_RIGHT);
        } else if (isSelectWrong()) {
            mergeDrawableStates(drawableState, STATE_WRONG);
        }
        return drawableState;
    }

    /**
     * A refresh happens only when the result changes.
     */
    public void setSelectResult(@SelectResultDef int result) {
        if (mSelectResult != result) {
            mSelectResult = result;
            refreshDrawableState();
        }
    }

    public boolean isSelectRight() {
        return RESULT_RIGHT == mSelectResult;
    }

    public boolean isSelectWrong() {
        return RESULT_WRONG == mSelectResult;
    }
}
