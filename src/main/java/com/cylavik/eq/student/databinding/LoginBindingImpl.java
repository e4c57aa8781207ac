/*
 * Concrete binding for the login layout with no variables or expressions, so rebinding only resets
 * the dirty flag. The public constructor has mapBindings walk the inflated tree once into a
 * thirty-five-slot array. Slots 6 to 34 come from the ids in sViewsWithIds, while slots 0 to 5
 * hold the root and five containers located through their binding tags. The private constructor
 * casts each slot to its view type, hands thirty-three of them to LoginBinding and keeps the root
 * and slot 3 privately. It then clears the mapping tags, stores this binding on the root and
 * schedules a first rebind.
 */
package com.cylavik.eq.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.eq.student.R;

public class LoginBindingImpl extends LoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The 35 passed to mapBindings is the highest slot here, 34 for version, plus one; adding
        // an id means extending both this table and that count.
        sViewsWithIds.put(R.id.login_top, 6);
        sViewsWithIds.put(R.id.app_full_name, 7);
        sViewsWithIds.put(R.id.login_title, 8);
        sViewsWithIds.put(R.id.login_eq, 9);
        sViewsWithIds.put(R.id.login_sso, 10);
        sViewsWithIds.put(R.id.login_name, 11);
        sViewsWithIds.put(R.id.pwd, 12);
        sViewsWithIds.put(R.id.forget_pwd, 13);
        sViewsWithIds.put(R.id.login, 14);
        sViewsWithIds.put(R.id.login_tip, 15);
        sViewsWithIds.put(R.id.get_back_pwd_area, 16);
        sViewsWithIds.put(R.id.verify_phone, 17);
        sViewsWithIds.put(R.id.verify_code, 18);
        sViewsWithIds.put(R.id.verify, 19);
        sViewsWithIds.put(R.id.verify_next, 20);
        sViewsWithIds.put(R.id.verify_back, 21);
        sViewsWithIds.put(R.id.verify_tip, 22);
        sViewsWithIds.put(R.id.set_pwd_new, 23);
        sViewsWithIds.put(R.id.set_pwd_confirm, 24);
        sViewsWithIds.put(R.id.set_pwd_save, 25);
        sViewsWithIds.put(R.id.set_pwd_back, 26);
        sViewsWithIds.put(R.id.set_pwd_tip, 27);
        sViewsWithIds.put(R.id.pwd_new, 28);
        sViewsWithIds.put(R.id.pwd_confirm, 29);
        sViewsWithIds.put(R.id.confirm, 30);
        sViewsWithIds.put(R.id.back, 31);
        sViewsWithIds.put(R.id.change_pwd_tip, 32);
        sViewsWithIds.put(R.id.app_name, 33);
        sViewsWithIds.put(R.id.version, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks the slot its id was given above, in LoginBinding field order. For
        // example, login_top is slot 6 and app_full_name is slot 7, so the first argument,
        // appFullName, is bindings[7], not bindings[6]. Slots 1, 2, 4 and 5 supply loginArea,
        // verifyArea, setPwdArea and changePwdArea.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.Button) bindings[31]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[28]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[26]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (android.widget.Button) bindings[20]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            );
        // Exactly the six views in slots 0 to 5 carried mapping tags, and each one is cleared so
        // the tags do not remain on the views.
        this.changePwdArea.setTag(null);
        this.loginArea.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 is a FrameLayout with no public field, so it is held privately only to clear its
        // tag.
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.setPwdArea.setTag(null);
        this.verifyArea.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and requests a rebind, which later runs executeBindings.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the argument is ignored and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so executing bindings only marks the binding clean.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
