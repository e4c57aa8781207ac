/*
 * Binds a course-detail layout of ten views located by id under a LinearLayout root, and evaluates
 * no variables or expressions. mapBindings fills an eleven-slot array from the id map. The
 * constructor casts ten of those slots in the superclass parameter order, clears the root tag,
 * records the binding on the root and marks itself dirty. A single flag under the instance lock
 * records whether a rebind is pending, and executeBindings only resets it.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class CourseTableDetailRvCourseBindingImpl extends CourseTableDetailRvCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: root 0; ids 1 to 10.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout order, starting with course_name at 1 and ending with
        // teacher_name at 10.
        sViewsWithIds.put(R.id.course_name, 1);
        sViewsWithIds.put(R.id.classroom_name, 2);
        sViewsWithIds.put(R.id.week, 3);
        sViewsWithIds.put(R.id.class_period, 4);
        sViewsWithIds.put(R.id.grade, 5);
        sViewsWithIds.put(R.id.major_name, 6);
        sViewsWithIds.put(R.id.course_area, 7);
        sViewsWithIds.put(R.id.course_name_area, 8);
        sViewsWithIds.put(R.id.class_name, 9);
        sViewsWithIds.put(R.id.teacher_name, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CourseTableDetailRvCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must equal the largest slot index plus one, or mapBindings has no room for
        // teacher_name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CourseTableDetailRvCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in superclass order, not slot order: class_name 9, class_period 4,
        // classroom_name 2, course_area 7, course_name 1, course_name_area 8, grade 5, major_name
        // 6, teacher_name 10, week 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root once it has been mapped; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the flag goes from the initializer's all-ones value to 1 and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero from construction or invalidateAll until executeBindings next runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions in the layout, resetting the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
