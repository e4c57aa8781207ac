/*
 * EditText with an error drawable state, an option that pins the caret to the end of the text, and
 * touch handling for scrolling inside a scrolling parent. setError toggles state_error through
 * onCreateDrawableState. When keepCursorFinal is on, each caret move is sent to the end. When the
 * text can scroll vertically, onTouchEvent asks the parent not to intercept the gesture until the
 * finger lifts.
 */
package com.cylavik.eq.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.cylavik.eq.student.R;

public class MyEditText extends AppCompatEditText {

    /**
     * Merged into the drawable state while isError is true.
     */
    private final static int[] STATE_ERROR = {R.attr.state_error};

    private boolean isError = false;
    private boolean isKeepCursorFinal = false;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.MyEditText);
        isKeepCursorFinal = styles.getBoolean(R.styleable.MyEditText_keepCursorFinal, false);
        styles.recycle();
    }

    /**
     * This and the two-argument constructor read the MyEditText attributes. The one-argument
     * constructor leaves isKeepCursorFinal false.
     */
    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.MyEditText);
        isKeepCursorFinal = styles.getBoolean(R.styleable.MyEditText_keepCursorFinal, false);
        styles.recycle();
    }

    /**
     * The drawable state is refreshed only when the flag changes.
     */
    public void setError(boolean error) {
        if (isError != error) {
            isError = error;
            refreshDrawableState();
        }
    }

    public boolean isError() {
        return isError;
    }

    public boolean isKeepCursorFinal() {
        return isKeepCursorFinal;
    }

    public void setKeepCursorFinal(boolean isKeepCursorFinal) {
        this.isKeepCursorFinal = isKeepCursorFinal;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_error.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isError) {
            mergeDrawableStates(drawableState, STATE_ERROR);
        }
        return drawableState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the text area can scroll, the parent is asked not to take over the gesture; on
        // ACTION_UP it may intercept again.
        if (canVerticalScroll()) {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Only a collapsed selection, that is a caret, is moved to the end; a selected range is
        // left alone.
        if (isKeepCursorFinal && selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    private boolean canVerticalScroll() {
        int scrollY = getScrollY();
        // scrollEdge is the text layout height minus the visible text area. Example: a layout of
        // 300 in a view of 200 with paddings of 10 and 10 gives 300 - 180 = 120.
        int scrollEdge = getLayout().getHeight() - (getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        if (scrollEdge == 0) {
            return false;
        } else {
            // True when scrolled away from the top or when there is room left below. With an edge
            // of 120, scrollY 0 gives true because 0 < 119; text shorter than the view gives a
            // negative edge and false at scrollY 0.
            return (scrollY > 0 || scrollY < scrollEdge - 1);
        }
    }
}
