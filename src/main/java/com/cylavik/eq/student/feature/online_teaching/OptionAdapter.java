/*
 * Renders the options of one question as checkable rows, using the single-choice layout when the
 * type equals 单选题's value and the multiple-choice layout otherwise. Selection state lives on the
 * OTOptionModel items themselves: a click on an option area toggles it, or for a single-choice
 * question moves it using mSelectedPosition, and then notifies the listener. setEnabled and
 * setShowResult only change flags that convert reads, so the list must be rebound before they
 * show.
 */
package com.cylavik.eq.student.feature.online_teaching;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.model.enums.QuestionType;
import com.cylavik.eq.student.model.feature.online_teaching.OTOptionModel;
import com.cylavik.eq.student.support.gallery.GalleryViewer;
import com.cylavik.eq.student.support.interfaces.OnDataSetChangedListener;
import com.cylavik.eq.student.widget.MyCheckBoxButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * 描述：展示选项的Adapter
 *
 */

class OptionAdapter extends BaseQuickAdapter<OTOptionModel, BaseViewHolder> {
    private final QuestionType mType; // 题目类型
    private boolean mEnabled;  // 是否可用
    private boolean mShowResult;  // 是否展示对错
    /**
     * Only replaceData recomputes this, to the index of the first selected option or -1.
     */
    private int mSelectedPosition;   // 选择项，仅单选时有用

    private OnDataSetChangedListener mListener;

    OptionAdapter(int type, OnDataSetChangedListener listener) {
        super(QuestionType.单选题.getValue() == type ? R.layout.ot_question_option_single : R.layout.ot_question_option_multiple);
        this.mType = QuestionType.未知.valueOf(type);
        this.mListener = listener;
        this.mEnabled = true;
        this.mShowResult = false;
        initEvent();
    }

    @Override
    protected void convert(BaseViewHolder helper, OTOptionModel item) {
        // CheckBox 启用
        helper.getView(R.id.option_area).setEnabled(mEnabled);
        MyCheckBoxButton checkBoxBtn = helper.getView(R.id.option);
        checkBoxBtn.setEnabled(mEnabled);

        // 选项的显示情况：1 选对，2 选错，3 不显示结果
        if (mShowResult){
            // Selected options get RESULT_RIGHT or RESULT_WRONG from isRight; unselected options
            // get RESULT_NONE, so a correct option that was not chosen is not marked.
            checkBoxBtn.setSelectResult(item.isSelected() ? (item.isRight() ? MyCheckBoxButton.RESULT_RIGHT : MyCheckBoxButton.RESULT_WRONG) : MyCheckBoxButton.RESULT_NONE);
        }else {
            checkBoxBtn.setSelectResult(MyCheckBoxButton.RESULT_NONE);
        }
        // The image view is shown only when the option has images, and registering option_area
        // routes its clicks to the child-click listener set in initEvent.
        helper.setText(R.id.option, OTUtils.createOption(mContext, item))
               .setChecked(R.id.option, item.isSelected())
               .setGone(R.id.option_image, !item.getOptionImageList().isEmpty())
                .addOnClickListener(R.id.option_area);

        // 选项有图片，才加载
        if (!item.getOptionImageList().isEmpty()) {
            GalleryViewer.builder(mContext, helper.getView(R.id.option_image), 2)
                    .showText(false)
                    .imageList(item.getOptionImageList())
                    .build();
        }
    }

    @Override
    public void replaceData(Collection<? extends OTOptionModel> newData){
        super.replaceData(newData);
        if (QuestionType.单选题.equals(mType)){
            mSelectedPosition = findSelectedPosition();
        }
    }

    void setEnabled(boolean enabled){
        this.mEnabled = enabled;
    }

    void setShowResult(boolean showResult){
        this.mShowResult = showResult;
    }

    /**
     * Linear scan for the first selected option, e.g. options A to D with only C selected give 2;
     * with none selected it returns -1.
     */
    private int findSelectedPosition(){
        List<OTOptionModel> models = getData();
        int size = models.size();
        for (int index = 0; index < size; index++){
            if (models.get(index).isSelected()){
                return index;
            }
        }
        return -1;
    }

    private void initEvent(){
        // 点击 选项区域
        setOnItemChildClickListener((adapter, view, position) -> {
            OTOptionModel item = (OTOptionModel) adapter.getItem(position);

            if (QuestionType.单选题.equals(mType)) {  // 单选
                // For example, if option 0 is selected and option 2 is clicked, option 0 is
                // cleared, mSelectedPosition becomes 2 and option 2 is selected; clicking the
                // selected option again leaves it selected.
                if (mSelectedPosition != -1) {  // 上次选中
                    OTOptionModel model = (OTOptionModel) adapter.getItem(mSelectedPosition);
                    model.setSelected(false);
                }
                mSelectedPosition = position;
                item.setSelected(true);
            } else {   // 非单选
                // A multiple-choice click flips only the clicked option, leaving the others
                // unchanged.
                item.setSelected(!item.isSelected());
            }

            // The adapter changes the models here but does not refresh its rows; the listener is
            // told instead, and it may be null.
            if (mListener != null) {
                mListener.onDataSetChanged();
            }
        });
    }

}
