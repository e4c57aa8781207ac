package com.cylavik.eq.student.widget.dialog.bottom;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.widget.dialog.base.BaseDialog;
import com.cylavik.eq.student.widget.dialog.base.ButtonOption;

/**
 * Bottom dialog option that supplies its own custom view: a RecyclerView filled by a nested
 * ButtonOption.
 */
public class BottomButtonDialogOption extends BottomDialogOption<BottomButtonDialogOption, BottomButtonDialog.Builder> {

    private RecyclerView mButtonView;

    private BottomButtonOption mButtonOption;

    BottomButtonDialogOption(Context context, BottomButtonDialog.Builder builder) {
        super(context, builder);
    }

    /**
     * Creates the list view and its button option once and returns the same option on later calls,
     * so buttons added through separate calls accumulate.
     */
    public BottomButtonOption buttonOption() {
        if(mButtonView == null) {
            mButtonView = new RecyclerView(mContext);
        }

        if(mButtonOption == null) {
            mButtonOption = new BottomButtonOption(mContext, mBuilder, mButtonView);
        }

        return mButtonOption;
    }

    @Override
    public void create(BaseDialog dialog) {
        // buttonOption() must have been called before create, or this throws.
        checkContent();

        // The list must be set as the custom view before super.create, which rejects a missing
        // custom view and adds it to the bottom layout.
        super.customView(mButtonView);
        mButtonOption.create(dialog);

        super.create(dialog);
    }

    private void checkContent() {
        if(mButtonView == null) {
            throw new RuntimeException("The content need be set by 'buttonOption()' before 'create()'...");
        }
    }

    public static class BottomButtonOption extends ButtonOption<BottomButtonOption, BottomButtonDialog.Builder> {

        BottomButtonOption(Context context, BottomButtonDialog.Builder builder, RecyclerView content) {
            super(context, builder, content);
        }
    }
}
