/*
 * Lists the fill-in blanks of a question, one row per OTBlankModel. hideAnswer chooses which view
 * shows the blank text: the editable field when false, the read-only answer text when true. isKey
 * colors that answer text orange-red instead of black. Typed input is written straight back into
 * the row's model and reported to an optional listener.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.model.feature.online_teaching.OTBlankModel;
import com.cylavik.eq.student.widget.MyEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

class BlankAdapter extends BaseQuickAdapter<OTBlankModel, BaseViewHolder> {

    private boolean mIsKey;
    private boolean mHideAnswer;
    private OnTextChangedListener mOnTextChangedListener;

    BlankAdapter(boolean hideAnswer, boolean isKey) {
        super(R.layout.ot_question_blank_row);
        this.mHideAnswer = hideAnswer;
        this.mIsKey = isKey;
    }

    @Override
    protected void convert(BaseViewHolder helper, OTBlankModel item) {
        // Labels count from one, so the row at position 0 reads 填空1：.
        helper.setText(R.id.name, "填空" + (helper.getAdapterPosition() + 1) + "：")
                .setText(R.id.text, item.getBlank())
                .setText(R.id.answer_text, item.getBlank())
                .setTextColor(R.id.answer_text, ContextCompat.getColor(mContext, mIsKey ? R.color.color_orange_red : R.color.color_black))
                .setGone(R.id.text, mHideAnswer)
                .setGone(R.id.answer_text, !mHideAnswer);

        // Once a watcher is attached, the setText on this field during a later rebind fires it,
        // writing the same value back into the model.
        final MyEditText et = helper.getView(R.id.text);
        // The tag marks a recycled field as already watched, so rebinding never stacks a second
        // watcher on it.
        if (null == et.getTag()) {
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The position is looked up at each change rather than captured at bind time,
                    // so the watcher updates whichever model the recycled row currently shows.
                    int position = helper.getAdapterPosition();
                    OTBlankModel model = getItem(position);
                    model.setBlank(s.toString());
                    if (null != mOnTextChangedListener) {
                        mOnTextChangedListener.onTextChanged(model, position);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            et.setTag(true);
        }
    }

    /**
     * The listener is optional; without one, typed text only updates the model.
     */
    void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.mOnTextChangedListener = onTextChangedListener;
    }

    interface OnTextChangedListener {

        void onTextChanged(OTBlankModel blankModel, int position);
    }
}
