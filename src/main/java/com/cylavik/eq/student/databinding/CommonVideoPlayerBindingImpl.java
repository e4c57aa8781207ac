/*
 * Binds the common_video_player layout, which holds an include_page_top layout with its own
 * binding, and passes each binding call on to that child. mapBindings fills a five-slot array from
 * the include table and the id map. The constructor gives three views to the superclass, keeps the
 * root and the included binding privately, registers the child and marks both as dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on the child, so the two stay in step.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class CommonVideoPlayerBindingImpl extends CommonVideoPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same five slots that are passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 1 holds the include, and the include's binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_page_top"},
            new int[] {2},
            new int[] {R.layout.include_page_top});
        // Slot 1 is not listed here, so mapBindings finds it by its tag. The slots are: root 0,
        // page top 1, included binding 2, player 3, video 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 3);
        sViewsWithIds.put(R.id.video, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView2;

    public CommonVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.cylavik.eq.student.support.aliyun_vod.widget.AliyunVodPlayerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 was found by tag rather than by id, so its tag is cleared just like the root's.
        this.myPageTop.setTag(null);
        this.mboundView2 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[2];
        // Registers the included binding as a child of this one, so the library drives it together
        // with the parent.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Must come after mboundView2 is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the included binding still has work, even when the
        // parent's own flag is zero.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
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
        // Clears its own flag first, then runs whatever work the included binding has pending.
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
