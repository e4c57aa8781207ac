/*
 * Checkbox that can mark an answer as right or wrong through custom drawable states, and that
 * takes square compound drawables from the MyButton attributes. initAttrs reads those attributes
 * in the constructor. It keeps the current drawable on any edge the attributes leave empty and
 * passes all four through the overridden setter, which forces each to mDrawableSize square.
 * setSelectResult stores the result and refreshes drawable state. onCreateDrawableState then adds
 * state_right or state_wrong so a selector can draw the matching look.
 */
package com.cylavik.eq.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.cylavik.eq.student.R;

public class MyCheckBoxButton extends AppCompatCheckBox {

    /**
     * RESULT_NONE, like the field's starting value 0, adds neither extra state.
     */
    public final static int RESULT_RIGHT = 1;
    public final static int RESULT_WRONG = 2;
    public final static int RESULT_NONE = 3;

    @IntDef({RESULT_RIGHT, RESULT_WRONG, RESULT_NONE})
    private @interface SelectResultDef {
    }

    private final static int[] STATE_RIGHT = {R.attr.state_right};
    private final static int[] STATE_WRONG = {R.attr.state_wrong};

    /**
     * Side length in pixels used for every compound drawable; 50 unless the size attribute gives
     * another.
     */
    private int mDrawableSize;

    @SelectResultDef
    private int mSelectResult;

    public MyCheckBoxButton(Context context) {
        this(context, null);
    }

    public MyCheckBoxButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCheckBoxButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    /**
     * Ignores each drawable's intrinsic size and gives every non-null one the same square bounds,
     * for example 50 x 50.
     */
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
        // The +1 reserves room for the single extra state; at most one of right or wrong is
        // merged.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isSelectRight()) {
            mergeDrawableStates(drawableState, STATE_RIGHT);
        } else if (isSelectWrong()) {
            mergeDrawableStates(drawableState, STATE_WRONG);
        }
        return drawableState;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Reads the MyButton styleable, which MyRadioButton reads the same way.
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.MyButton);
        int counts = styles.getIndexCount();
        Drawable leftDrawable = null, bottomDrawable = null, rightDrawable = null, topDrawable = null;
        mDrawableSize = 50;
        for (int i = 0; i < counts; i++) {
            int index = styles.getIndex(i);
            // These indices are the MyButton styleable attributes, so each drawable lands on the
            // edge its attribute names.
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
                    // This runs only when the size attribute is present. Without it, mDrawableSize
                    // keeps the fallback of 50 set above.
                    mDrawableSize = styles.getDimensionPixelSize(index, 50);
                    break;
                case R.styleable.MyButton_drawableTop:
                    topDrawable = styles.getDrawable(index);
                    break;
            }
        }
        styles.recycle();

        // Uses the drawables already on the view for edges with no MyButton drawable, in left,
        // top, right, bottom order. Passing them back through the override gives them the square
        // size too.
        Drawable[] current = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(leftDrawable != null ? leftDrawable : current[0],
                topDrawable != null ? topDrawable : current[1],
                rightDrawable != null ? rightDrawable : current[2],
                bottomDrawable != null ? bottomDrawable : current[3]);
    }

    /**
     * Only a change of result triggers a drawable state refresh.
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
