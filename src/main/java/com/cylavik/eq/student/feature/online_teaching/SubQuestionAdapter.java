/*
 * Binds the sub-questions of one parent question, one row each, with a layout chosen by question
 * type: the two choice types get a nested option list, and the four text-input types get either an
 * editable text box plus image picker or a read-only answer display. The constructor's type fixes
 * a set of visibility flags once, and each bind reads them in three steps: title, answer, then
 * reference key. The owner must pass in the parent question and position, the option-change
 * listener, the gallery permission granter and the gallery listener before rows are bound, because
 * binding reads these fields as they are.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.model.enums.QuestionType;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.decoration.NoScrollLinearLayoutManager;
import com.cylavik.eq.student.support.gallery.GalleryViewer;
import com.cylavik.eq.student.support.gallery.OnGalleryChangedListener;
import com.cylavik.eq.student.support.interfaces.OnDataSetChangedListener;
import com.cylavik.eq.student.util.AnimationUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.MyEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

/**
 * 类描述：小题适配器
 **/

class SubQuestionAdapter extends BaseQuickAdapter<OTQuestionModel, BaseViewHolder> {
    /**
     * QuestionAdapter type constant given at construction; it is final, so one adapter instance
     * serves a single display mode.
     */
    private final int mType;
    /**
     * Flags derived once from mType in initType. Any type not listed there leaves every flag
     * false, so answers, key, scores and a black title are all shown.
     */
    private boolean mHideAnswer, mHideKey, mHideSubjectiveAnswer, mHideScore, mHideActualScore, mWeakenTitle,
            mCanShowKey, mCanShowResult;
    /**
     * Parent question and its position are only passed through to the title builder for each
     * sub-question row.
     */
    private int mParentPosition;
    private OnDataSetChangedListener mOnDataSetChangedListener;
    private GalleryViewer.OpenGalleryPermissionGranter mPermissionGranter;
    private OnGalleryChangedListener<OTQuestionModel> mOnGalleryChangedListener;
    private OTQuestionModel mParentQuestion;

    /**
     * Starts with no data. Flags must be set before the layouts are registered and before any bind
     * runs.
     */
    SubQuestionAdapter(int type) {
        super(null);
        this.mType = type;
        initType();
        initMultiType();
    }

    /**
     * Example: TYPE_ANSWER_DETAIL_MARKED_OFFLINE sets only mHideSubjectiveAnswer and mWeakenTitle,
     * so the key and actual score stay visible while text answers are hidden entirely.
     */
    private void initType() {
        switch (mType) {
            case QuestionAdapter.TYPE_ANSWER_QUESTION:
                mHideActualScore = mHideKey = mHideAnswer = true;
                break;
            case QuestionAdapter.TYPE_PREVIEW_ANSWER:
                mHideActualScore = mHideKey = mWeakenTitle = true;
                break;
            case QuestionAdapter.TYPE_ANSWER_DETAIL:
                mHideActualScore = mHideKey = mWeakenTitle = true;
                break;
            case QuestionAdapter.TYPE_ANSWER_DETAIL_MARKED_OFFLINE:
                mHideSubjectiveAnswer = mWeakenTitle = true;
                break;
            // Exercise mode hides the key by default but sets mCanShowKey and mCanShowResult, so
            // bindKey and the option adapter can still reveal the key and result once a
            // sub-question can no longer be answered.
            case QuestionAdapter.TYPE_ANSWER_QUESTION_EXERCISE:
                mCanShowResult = true;
                mCanShowKey = mHideKey = mHideAnswer = mHideActualScore = mHideScore = true;
                break;
        }
    }

    /**
     * The view type is the question type's numeric value. Both choice types share one layout and
     * the four text types share another, so bindAnswer can recover the type from
     * getItemViewType().
     */
    private void initMultiType() {
        setMultiTypeDelegate(new MultiTypeDelegate<OTQuestionModel>() {
            @Override
            protected int getItemType(OTQuestionModel model) {
                return model.getQuestionType().getValue();
            }
        });
        getMultiTypeDelegate()
                .registerItemType(QuestionType.单选题.getValue(), R.layout.ot_question_sub_choice)
                .registerItemType(QuestionType.多选题.getValue(), R.layout.ot_question_sub_choice)
                .registerItemType(QuestionType.名词解释.getValue(), R.layout.ot_question_sub_input)
                .registerItemType(QuestionType.简答题.getValue(), R.layout.ot_question_sub_input)
                .registerItemType(QuestionType.案例分析题.getValue(), R.layout.ot_question_sub_input)
                .registerItemType(QuestionType.论述题.getValue(), R.layout.ot_question_sub_input);
    }

    /**
     * Must be set before binding, since bindTitle reads both values on every row.
     */
    void setParent(OTQuestionModel model, int position) {
        this.mParentQuestion = model;
        this.mParentPosition = position;
    }

    void setOnDataSetChangedListener(OnDataSetChangedListener onDataSetChangedListener) {
        this.mOnDataSetChangedListener = onDataSetChangedListener;
    }

    void setPermissionGranter(GalleryViewer.OpenGalleryPermissionGranter permissionGranter) {
        this.mPermissionGranter = permissionGranter;
    }

    void setGalleryChangedListener(OnGalleryChangedListener<OTQuestionModel> galleryChangedListener) {
        this.mOnGalleryChangedListener = galleryChangedListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OTQuestionModel item) {
        // The holder's adapter position is what the title builder receives as this sub-question's
        // position.
        bindTitle(helper, item, helper.getAdapterPosition());
        bindAnswer(helper, item);
        bindKey(helper, item);
    }

    private void bindTitle(BaseViewHolder helper, OTQuestionModel item, int pos) {
        // setGone(id, true) makes the view visible in this adapter library, so the prompt and
        // image area show only when there is content. mWeakenTitle greys the title.
        helper.setText(R.id.sub_question_title,
                OTUtils.createQuestionTitle(mContext, item, pos, !mHideScore, !mHideActualScore,
                        mParentQuestion, mParentPosition))
                .setTextColor(R.id.sub_question_title,
                        ContextCompat.getColor(mContext, mWeakenTitle ? R.color.color_gray_50 : R.color.color_black))
                .setGone(R.id.sub_question_prompt, StringUtil.isStringNotEmpty(item.getPrompt()))
                .setText(R.id.sub_question_prompt, "提示：" + item.getPrompt())
                .setGone(R.id.sub_question_image, !item.getQuestionImageList().isEmpty());
        if (!item.getQuestionImageList().isEmpty())
            GalleryViewer.builder(mContext, helper.getView(R.id.sub_question_image), 2)
                    .showText(false)
                    .imageList(item.getQuestionImageList())
                    .build();
    }

    private void bindAnswer(final BaseViewHolder helper, OTQuestionModel item) {
        // Maps the stored view type back to a QuestionType so the choice and text cases can share
        // this switch.
        switch (QuestionType.未知.valueOf(helper.getItemViewType())) {
            case 单选题:
            case 多选题:
                RecyclerView list = helper.getView(R.id.sub_choice);
                OptionAdapter adapter = (OptionAdapter) list.getAdapter();
                // The nested option adapter is created once per recycled row view and reused on
                // later binds, which then only update its flags and data.
                if (null == adapter) {
                    list.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
                    list.setHasFixedSize(true);
                    adapter = new OptionAdapter(helper.getItemViewType(), mOnDataSetChangedListener);
                    adapter.bindToRecyclerView(list);
                    AnimationUtil.closeAnimation(list);
                }
                // Options are clickable only in modes that set mHideAnswer and only while the item
                // can still be answered.
                adapter.setEnabled(mHideAnswer && !item.isCannotAnswer());
                // Example: in exercise mode, a saved item that can no longer be answered shows its
                // result; an unsaved one does not.
                adapter.setShowResult(mCanShowResult && item.isSaved(false) && item.isCannotAnswer());
                adapter.replaceData(item.getOptionList());
                break;

            case 名词解释:
            case 简答题:
            case 案例分析题:
            case 论述题:
                // Hides the text box, the answer display and the images together, whatever the
                // item holds.
                if (mHideSubjectiveAnswer) {
                    helper.setGone(R.id.sub_text, false)
                            .setGone(R.id.sub_answer_area, false)
                            .setGone(R.id.sub_image, false);
                } else {
                    // mHideAnswer swaps the two views: true shows the editable sub_text and hides
                    // sub_answer_area, while false does the reverse. The answer text is then shown
                    // only when non-empty.
                    helper.setGone(R.id.sub_text, mHideAnswer)
                            .setText(R.id.sub_text, item.getLocalAnswer())
                            .setGone(R.id.sub_answer_area, !mHideAnswer)
                            .setGone(R.id.sub_answer, StringUtil.isStringNotEmpty(item.getLocalAnswer()))
                            .setText(R.id.sub_answer, item.getLocalAnswer())
                            .setGone(R.id.sub_image, mHideAnswer || !item.getAnswerImageList().isEmpty());
                    if (mHideAnswer) {
                        MyEditText text = helper.getView(R.id.sub_text);
                        // The tag marks an EditText that already has a watcher, so recycling a row
                        // never stacks a second watcher on it.
                        if (null == text.getTag()) {
                            text.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Reads the position at change time, not at bind time, so a
                                    // recycled text box writes to whichever item it currently
                                    // shows. The setText during bind also fires this and writes
                                    // the same text back.
                                    int pos = helper.getAdapterPosition();
                                    getItem(pos).setLocalAnswer(s.toString());
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });
                            text.setTag(true);
                        }
                        // Editable gallery, capped at 3 images. Changes go to
                        // mOnGalleryChangedListener along with this item, and the picker asks
                        // mPermissionGranter before opening.
                        GalleryViewer.<OTQuestionModel>builder(mContext, helper.getView(R.id.sub_image), 1)
                                .maxCount(3).text("图片（最多选择3张）：")
                                .imageList(item.getAnswerImageList())
                                .onGalleryChangedListener(mOnGalleryChangedListener, item)
                                .openGalleryPermissionGranter(mPermissionGranter)
                                .build();
                    } else {
                        // Read-only mode builds the image grid only when the item has answer
                        // images; otherwise sub_image was already hidden above.
                        if (!item.getAnswerImageList().isEmpty())
                            GalleryViewer.builder(mContext, helper.getView(R.id.sub_image), 2)
                                    .spanCount(3).showText(false)
                                    .imageList(item.getAnswerImageList())
                                    .build();
                    }
                }
                break;
        }
    }

    private void bindKey(BaseViewHolder helper, OTQuestionModel item) {
        // && binds tighter than ||, so the key shows when the mode does not hide it, or when the
        // mode allows showing it and the item can no longer be answered.
        boolean showKey = !mHideKey || mCanShowKey && item.isCannotAnswer();
        helper.setGone(R.id.sub_key_area, showKey)
                .setGone(R.id.sub_key, showKey);
        if (showKey) {
            String answer = item.getReferAnswer();
            // For choice types the raw reference answer is reformatted by
            // OTUtils.createOptionAnswer before display.
            if (QuestionType.单选题.equals(item.getQuestionType()) || QuestionType.多选题.equals(item.getQuestionType()))
                answer = OTUtils.createOptionAnswer(item.getReferAnswer());
            helper.setText(R.id.sub_key, answer);
        }
    }
}
