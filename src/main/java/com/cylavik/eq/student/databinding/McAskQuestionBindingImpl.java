/*
 * Builds the concrete binding for the ask-question layout and keeps two included bindings, the
 * page top and the search item, in step with it. One pass over the tree fills a 20-slot array.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding first and then forward to both included bindings. mDirtyFlags, guarded by the object's
 * lock, records what is dirty, and a whole-object change reported by the search-item binding sets
 * its own bit, so this binding is rebound too.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.eq.student.BR;
import com.cylavik.eq.student.R;

public class McAskQuestionBindingImpl extends McAskQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views host includes. The root in slot 0 holds include_page_top, whose binding lands
        // in slot 4. The view in slot 1 holds include_search_item, which lands in slot 5. Slots 6
        // to 19 come from the ids below, and slots 2 and 3 have no id entry.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"include_page_top"},
            new int[] {4},
            new int[] {com.cylavik.eq.student.R.layout.include_page_top});
        sIncludes.setIncludes(1, 
            new String[] {"include_search_item"},
            new int[] {5},
            new int[] {com.cylavik.eq.student.R.layout.include_search_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.module_unit, 6);
        sViewsWithIds.put(R.id.module_unit_name, 7);
        sViewsWithIds.put(R.id.common_question_tab, 8);
        sViewsWithIds.put(R.id.common_question_text, 9);
        sViewsWithIds.put(R.id.common_question_line, 10);
        sViewsWithIds.put(R.id.my_question_tab, 11);
        sViewsWithIds.put(R.id.my_question_text, 12);
        sViewsWithIds.put(R.id.my_question_line, 13);
        sViewsWithIds.put(R.id.common_question_refresh, 14);
        sViewsWithIds.put(R.id.common_question, 15);
        sViewsWithIds.put(R.id.my_question_area, 16);
        sViewsWithIds.put(R.id.my_question_refresh, 17);
        sViewsWithIds.put(R.id.temp_question, 18);
        sViewsWithIds.put(R.id.submit_question, 19);
    }
    // views
    @NonNull
    private final com.cylavik.eq.student.databinding.IncludePageTopBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;

    public McAskQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private McAskQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves observed-field slot 0, which onFieldChange routes to the search-item
        // binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (LinearLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.view.View) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.cylavik.eq.student.databinding.IncludeSearchItemBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            );
        // commonQuestionArea is slot 1, the host of the search include; its lookup tag is cleared
        // like those of the other tagged views.
        this.commonQuestionArea.setTag(null);
        this.mboundView0 = (com.cylavik.eq.student.databinding.IncludePageTopBinding) bindings[4];
        // The page-top binding has no public field, so it is registered as contained here rather
        // than in the superclass.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means rebind everything, and bit 0 marks a search-item change. The field
                // starts as all ones, so the binding is dirty until the constructor's call narrows
                // it to bit 1.
                mDirtyFlags = 0x2L;
        }
        // Each included binding keeps its own flags, so a full rebind has to invalidate them
        // separately.
        mboundView0.invalidateAll();
        searchCommonQuestion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either included binding counts as pending here, so a caller checking
        // only this binding still sees it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (searchCommonQuestion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets both included bindings observe lifecycle-aware data under the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        searchCommonQuestion.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchCommonQuestion((com.cylavik.eq.student.databinding.IncludeSearchItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchCommonQuestion(com.cylavik.eq.student.databinding.IncludeSearchItemBinding SearchCommonQuestion, int fieldId) {
        // BR._all means the whole included binding changed; a change to one named property returns
        // false and sets no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR keeps bit 1 in place if a full rebind is already pending. Returning true
                    // reports the change as relevant, so a rebind follows.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the included bindings run, so a change reported during their
            // pass leaves this binding dirty again.
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work immediately, page top first and then the
        // search item.
        executeBindingsOn(mboundView0);
        executeBindingsOn(searchCommonQuestion);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SearchCommonQuestion
        flag 1 (0x2L): null
    flag mapping end*/
}
