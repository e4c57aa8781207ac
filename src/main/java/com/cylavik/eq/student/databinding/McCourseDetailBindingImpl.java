/*
 * Binds the course detail layout, which has no variables. It keeps two includes, a page top and a
 * course item, in step with itself and exposes a RecyclerView found by id. The page top binding is
 * held privately here, while the course item is a superclass field. Both are invalidated, checked,
 * given the lifecycle owner and rebound by executeBindings, page top first. Only the course item
 * is a tracked local field, so only its whole-binding changes set a dirty bit.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class McCourseDetailBindingImpl extends McCourseDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: root 0; includes 1, 2; id 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit under the root in slot 0: include_page_top fills slot 1 and
        // my_course_item fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top", "my_course_item"},
            new int[] {1, 2},
            new int[] {R.layout.include_page_top, R.layout.my_course_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.course_content, 3);
    }
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding includePageTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public McCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private McCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means id 0 is includeMyCourse, the only field onFieldChange handles;
        // includePageTop has no local id.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.cylavik.eq.student.databinding.MyCourseItemBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // includePageTop is not a superclass field, so it is cast and registered as a contained
        // binding here.
        this.includePageTop = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[1];
        setContainedBinding(this.includePageTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and 0x1 belongs to includeMyCourse. Example: a
                // whole change of the course item makes the flags 0x1, while invalidateAll makes
                // them 0x2.
                mDirtyFlags = 0x2L;
        }
        includePageTop.invalidateAll();
        includeMyCourse.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include makes the whole layout pending.
        if (includePageTop.hasPendingBindings()) {
            return true;
        }
        if (includeMyCourse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includePageTop.setLifecycleOwner(lifecycleOwner);
        includeMyCourse.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeMyCourse((com.cylavik.eq.student.databinding.MyCourseItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeMyCourse(com.cylavik.eq.student.databinding.MyCourseItemBinding IncludeMyCourse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view of this layout is bound from the flags, so they are only reset before the
        // includes run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includePageTop);
        executeBindingsOn(includeMyCourse);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
