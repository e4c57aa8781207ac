/*
 * Concrete binding for course_table, which includes the include_page_top layout. mapBindings fills
 * a 12-slot array from the include table and the id table. The constructor passes ten views to the
 * superclass, keeps the include and root itself, and registers the include as a child.
 * Invalidation, the pending check, the lifecycle owner and execution are each forwarded to that
 * child. The binding itself watches no fields and binds no variables.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class CourseTableBindingImpl extends CourseTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 is the slot count; setIncludes(0, ...) puts include_page_top at slot 1 inside the
        // root view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {1},
            new int[] {R.layout.include_page_top});
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 2 to 11. For example, course_table goes to slot 11, which the
        // constructor casts to MyTimetableView.
        sViewsWithIds.put(R.id.change_semester, 2);
        sViewsWithIds.put(R.id.semester, 3);
        sViewsWithIds.put(R.id.semester_expand, 4);
        sViewsWithIds.put(R.id.semester_week_separator, 5);
        sViewsWithIds.put(R.id.change_week, 6);
        sViewsWithIds.put(R.id.week_date, 7);
        sViewsWithIds.put(R.id.week_num, 8);
        sViewsWithIds.put(R.id.week_expand, 9);
        sViewsWithIds.put(R.id.has_course, 10);
        sViewsWithIds.put(R.id.course_table, 11);
    }
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding includePageTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CourseTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CourseTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.cylavik.eq.student.feature.course_table.MyTimetableView) bindings[11]
            , (com.cylavik.eq.student.widget.MyCheckBoxButton) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.cylavik.eq.student.widget.MyImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.cylavik.eq.student.widget.MyImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.includePageTop = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[1];
        // Makes the page-top binding a child, so the forwarding methods below apply to it.
        setContainedBinding(this.includePageTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag bit; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so the top of the page rebinds with the table.
        includePageTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a pending child makes the whole page count as pending.
        if (includePageTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included top layout.
        includePageTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The only work in a pass is running the child's pending bindings after this binding's
        // flags are cleared.
        executeBindingsOn(includePageTop);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id; nothing is stored.
        return true;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
