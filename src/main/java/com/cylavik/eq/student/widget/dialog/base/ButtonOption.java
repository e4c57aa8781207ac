package com.cylavik.eq.student.widget.dialog.base;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects text buttons, each with an optional color and click callback, then on create renders
 * them as a vertical RecyclerView list with dividers inside the view passed at construction. A
 * cancel button, whose text and color can be customised, is appended as the last row during
 * create. A click on any row runs that row's callback, if one was given, and then dismisses the
 * dialog. endOption returns the builder so chaining can continue.
 */
public abstract class ButtonOption<O extends ButtonOption<O, B>, B extends BaseBuilder> implements IOption<B> {
    private Context mContext;
    private B mBuilder;
    private RecyclerView mButtonView;

    //cancel按钮可自定义文本及颜色
    private CharSequence mBtnCancelStr;
    /**
     * -1 means no cancel color was given; create then uses the gray color resource.
     */
    private int mBtnCancelColor = -1;

    /**
     * Rows appear in the order added; this same list backs the adapter.
     */
    private List<Button> mButtonList = new ArrayList<>();

    protected ButtonOption(Context context, B builder, RecyclerView content) {
        this.mContext = context;
        this.mBuilder = builder;
        this.mButtonView = content;
    }

    public O addButton(CharSequence str) {
        return addButton(str, -1);
    }

    public O addButtonRes(CharSequence str, @ColorRes int colorRes) {
        return addButtonRes(str, colorRes, null);
    }

    public O addButton(CharSequence str, @ColorInt int color) {
        return addButton(str, color, null);
    }

    public O addButton(CharSequence str, OnClickListener listener) {
        return addButton(str, -1, listener);
    }

    public O addButtonRes(CharSequence str, @ColorRes int colorRes, OnClickListener listener) {
        // Color resources are resolved to a color int right away using the stored context.
        return addButton(str, ContextCompat.getColor(mContext, colorRes), listener);
    }

    public O addButton(CharSequence str, @ColorInt int color, OnClickListener listener) {
        // A color of -1 leaves the text color from the row layout untouched.
        mButtonList.add(new Button(str, color, listener));
        return (O) this;
    }

    public O btnCancel(CharSequence str) {
        return btnCancel(str, -1);
    }

    public O btnCancelRes(@ColorRes int colorRes) {
        return btnCancelRes(null, colorRes);
    }

    public O btnCancel(@ColorInt int color) {
        return btnCancel(null, color);
    }

    public O btnCancelRes(CharSequence str, @ColorRes int colorRes) {
        return btnCancel(str, ContextCompat.getColor(mContext, colorRes));
    }

    public O btnCancel(CharSequence str, @ColorInt int color) {
        mBtnCancelStr = str;
        mBtnCancelColor = color;
        return (O) this;
    }

    @Override
    public B endOption() {
        return mBuilder;
    }

    @Override
    public void create(BaseDialog dialog) {
        //add for default cancel button
        addButton(StringUtil.empty2String(mBtnCancelStr, "取消"), mBtnCancelColor == -1 ? ContextCompat.getColor(mContext, R.color.color_gray_50) : mBtnCancelColor);

        mButtonView.setLayoutManager(new LinearLayoutManager(mContext));
        mButtonView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .drawable(R.drawable.x_line_horizontal)
                .build());

        BaseQuickAdapter<Button, BaseViewHolder> adapter = new BaseQuickAdapter<Button, BaseViewHolder>(R.layout.control_dialog_button, mButtonList) {
            @Override
            protected void convert(BaseViewHolder helper, Button item) {
                if(item.color != -1)
                    helper.setTextColor(R.id.button, item.color);
                helper.setText(R.id.button, item.str)
                        .addOnClickListener(R.id.button);
            }
        };

        adapter.bindToRecyclerView(mButtonView);
        // Item-child clicks are used because convert registers the button view, not the whole row;
        // the callback runs before dismiss is called, so it gets the dialog while it is still
        // showing.
        adapter.setOnItemChildClickListener((clickedAdapter, view, position) -> {
            Button button = (Button) clickedAdapter.getItem(position);
            if(button.listener != null)
                button.listener.onClick(dialog);

            dialog.dismiss();
        });
    }

    /**
     * Row data: label, color int (-1 for the layout default) and an optional callback.
     */
    private static class Button {
        private CharSequence str;
        private int color;
        private OnClickListener listener;

        private Button(CharSequence str, int color, OnClickListener listener) {
            this.str = str;
            this.color = color;
            this.listener = listener;
        }
    }

}
