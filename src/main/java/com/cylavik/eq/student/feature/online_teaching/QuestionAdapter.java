/*
 * Renders online-teaching questions in a RecyclerView list, with the display mode fixed at
 * construction. The constructor's mode value sets a group of hide/show flags, and each item is
 * given a layout by its question type (or as a group). convert then binds the title, answer area,
 * reference key and operation bar in that order. Group, blank and choice questions host nested
 * adapters, which are created once per recycled view and reused after that. Gallery and data
 * changes from nested views go through internal listeners that refresh this list on a posted call
 * and then forward gallery events to the optional outer listener.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.model.enums.QuestionType;
import com.cylavik.eq.student.model.enums.UploadStatus;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.decoration.NoScrollLinearLayoutManager;
import com.cylavik.eq.student.support.gallery.GalleryViewer;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.gallery.OnGalleryChangedListener;
import com.cylavik.eq.student.support.interfaces.OnDataSetChangedListener;
import com.cylavik.eq.student.support.span.SpanUtil;
import com.cylavik.eq.student.util.AnimationUtil;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.MyCheckBoxButton;
import com.cylavik.eq.student.widget.MyEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

/**
 * 问题适配器
 */
class QuestionAdapter extends BaseQuickAdapter<OTQuestionModel, BaseViewHolder> {

    /**
     * Display modes: the value passed to the constructor selects which flags initType sets, and
     * the same value is handed to nested SubQuestionAdapter instances.
     */
    static final int TYPE_ANSWER_QUESTION = 1; // 在线教学：答题
    static final int TYPE_PREVIEW_ANSWER = 2; // 在线教学：预览答案
    static final int TYPE_ANSWER_DETAIL = 3; // 在线教学：答题详情
    static final int TYPE_ANSWER_DETAIL_MARKED = 4; // 在线教学：已批改答题详情
    static final int TYPE_ANSWER_DETAIL_MARKED_OFFLINE = 5; // 在线教学：已批改答题详情（不显示主观题作答）
    static final int TYPE_ANSWER_QUESTION_EXERCISE = 6; // 在线教学：答题（练习模式）

    /**
     * Kept so that group questions can create their SubQuestionAdapter with the same mode.
     */
    private final int mType;
    //region * 显示控制
    private boolean mHideOperation;
    /**
     * All display flags start false and are set only in initType, so they stay fixed for the
     * adapter's lifetime.
     */
    private boolean mHideKey;
    /**
     * Despite the name, true here means the answer can be edited: buttons and options are enabled
     * and the EditText and image picker are shown. False shows the stored answer read-only.
     */
    private boolean mHideAnswer;
    private boolean mHideEdit;
    private boolean mHideSubjectiveAnswer;
    /**
     * When false, bindTitle adds a sync-status prompt to the title area.
     */
    private boolean mHideSync;
    private boolean mHideActualScore;
    /**
     * Selects a gray title colour instead of black.
     */
    private boolean mWeakenTitle;
    /**
     * Set only in exercise mode; lets convert show right/wrong marks once an answer is saved and
     * locked.
     */
    private boolean mCanShowResult;
    /**
     * Set only in exercise mode; shows the key for locked items even though mHideKey is also true
     * there.
     */
    private boolean mCanShowKey;
    private boolean mHideScore;
    //endregion
    //region * 其他
    private OnDataSetChangedListener mOnDataSetChangedListener;
    /**
     * Internal gallery listener given to answer galleries and sub-question adapters; it updates
     * state, refreshes, then forwards.
     */
    private OnGalleryChangedListener<OTQuestionModel> mOnGalleryChangedListener;
    /**
     * Optional listener set from outside; may be null, in which case gallery events only refresh
     * the list.
     */
    private OnGalleryChangedListener<OTQuestionModel> mOuterOnGalleryChangedListener;
    private GalleryViewer.OpenGalleryPermissionGranter mPermissionGranter;
    private QuestionListener mQuestionListener;
    //endregion

    QuestionAdapter(int type) {
        // Starts with no data list; items are supplied later through the base adapter's data
        // methods.
        super(null);
        mType = type;
        // The flags must be set before any binding, because every bind step reads them.
        initType();
        initMultiType();
        initEvent();
        initOther();
    }

    private void initType() {
        // A mode value outside these cases leaves every flag false, so sync prompt, edit button,
        // key and operation bar would all be shown.
        switch (mType) {
            case TYPE_PREVIEW_ANSWER:
                mHideOperation = true;
                mHideKey = true;
                mHideActualScore = true;
                mWeakenTitle = true;
                break;
            case TYPE_ANSWER_DETAIL:
                mHideOperation = true;
                mHideKey = true;
                mHideEdit = true;
                mHideSync = true;
                mHideActualScore = true;
                mWeakenTitle = true;
                break;
            case TYPE_ANSWER_DETAIL_MARKED:
                mHideOperation = true;
                mHideEdit = true;
                mHideSync = true;
                mWeakenTitle = true;
                break;
            case TYPE_ANSWER_DETAIL_MARKED_OFFLINE:
                mHideOperation = true;
                mHideSubjectiveAnswer = true;
                mHideEdit = true;
                mHideSync = true;
                mWeakenTitle = true;
                break;
            // Answer mode: inputs are enabled (mHideAnswer), the sync prompt stays visible, and
            // the operation bar is hidden.
            case TYPE_ANSWER_QUESTION:
                mHideOperation = true;
                mHideKey = true;
                mHideAnswer = true;
                mHideEdit = true;
                mHideActualScore = true;
                break;
            // Exercise mode is the only one that keeps the operation bar, and so the confirm
            // button. It also hides scores and can reveal the result and key after locking.
            case TYPE_ANSWER_QUESTION_EXERCISE:
                mHideKey = true;
                mHideAnswer = true;
                mHideEdit = true;
                mHideActualScore = true;
                mHideScore = true;
                mCanShowResult = true;
                mCanShowKey = true;
                break;
        }
    }

    private void initMultiType() {
        setMultiTypeDelegate(new MultiTypeDelegate<OTQuestionModel>() {
            @Override
            protected int getItemType(OTQuestionModel item) {
                // Group questions get type -1, which must differ from every QuestionType value.
                // bindKey tests for -1, and bindAnswer handles it in its 未知 branch.
                return item.isGroupQuestion() ? -1 : item.getQuestionType().getValue();
            }
        });
        // Single and multiple choice share one layout, and the four subjective types share the
        // input layout, so bindAnswer handles each set in one case.
        getMultiTypeDelegate()
                .registerItemType(-1, R.layout.ot_question_group)
                .registerItemType(QuestionType.填空题.getValue(), R.layout.ot_question_blank)
                .registerItemType(QuestionType.判断题.getValue(), R.layout.ot_question_judgment)
                .registerItemType(QuestionType.单选题.getValue(), R.layout.ot_question_choice)
                .registerItemType(QuestionType.多选题.getValue(), R.layout.ot_question_choice)
                .registerItemType(QuestionType.名词解释.getValue(), R.layout.ot_question_input)
                .registerItemType(QuestionType.简答题.getValue(), R.layout.ot_question_input)
                .registerItemType(QuestionType.案例分析题.getValue(), R.layout.ot_question_input)
                .registerItemType(QuestionType.论述题.getValue(), R.layout.ot_question_input);
    }

    private void initEvent() {
        // Only views registered with addOnClickListener during binding reach here: right, wrong,
        // edit and confirm.
        setOnItemChildClickListener((adapter, view, position) -> {
            OTQuestionModel item = (OTQuestionModel) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.right:
                case R.id.wrong: {
                    // Right stores "1" and wrong stores "0". bindAnswer later parses this and
                    // compares it with 1, so the stored value must stay numeric text.
                    item.setLocalAnswer(String.valueOf(R.id.right == view.getId() ? 1 : 0));
                    notifyDataSetChanged();
                    break;
                }
                default: {
                    // Confirm and edit clicks are dropped silently when no QuestionListener has
                    // been set.
                    if (mQuestionListener != null) {
                        switch (view.getId()) {
                            case R.id.confirm:
                                mQuestionListener.onSave(item, position);
                                break;
                            case R.id.edit:
                                mQuestionListener.onEdit(item, position);
                                break;
                        }
                    }
                    break;
                }
            }
        });
    }

    private void initOther() {
        // Nested option and sub-question adapters call this to redraw the whole list after they
        // change shared item state.
        mOnDataSetChangedListener = this::refresh;
        mOnGalleryChangedListener = new OnGalleryChangedListener<OTQuestionModel>() {
            @Override
            public void onGalleryAdd(List<ImageModel> modelList, OTQuestionModel coreData) {
                for (ImageModel model : modelList) {
                    // New images are marked Uploading before the refresh, so the redraw and the
                    // outer listener both see them in that state.
                    model.setUploadStatus(UploadStatus.Uploading);
                }
                refresh();
                if (mOuterOnGalleryChangedListener != null) {
                    mOuterOnGalleryChangedListener.onGalleryAdd(modelList, coreData);
                }
            }

            @Override
            public void onGalleryReupload(ImageModel model, OTQuestionModel coreData) {
                model.setUploadStatus(UploadStatus.Uploading);
                refresh();
                if (mOuterOnGalleryChangedListener != null) {
                    mOuterOnGalleryChangedListener.onGalleryReupload(model, coreData);
                }
            }

            @Override
            public void onGalleryRemove(ImageModel model, OTQuestionModel coreData) {
                // Removal leaves upload status alone; it only redraws and forwards.
                refresh();
                if (mOuterOnGalleryChangedListener != null) {
                    mOuterOnGalleryChangedListener.onGalleryRemove(model, coreData);
                }
            }
        };
    }

    private void refresh() {
        // Posting defers the notify until after the current layout or scroll pass, because
        // RecyclerView rejects data-change notifications made during layout. This requires the
        // adapter to have been attached with bindToRecyclerView, since getRecyclerView is used
        // here.
        getRecyclerView().post(this::notifyDataSetChanged);
    }

    //region * 对外公开方法
    void setPermissionGranter(GalleryViewer.OpenGalleryPermissionGranter permissionGranter) {
        // Sub-question adapters receive this only when they are first created. Answer galleries
        // read it on every bind.
        mPermissionGranter = permissionGranter;
    }

    void setGalleryChangedListener(OnGalleryChangedListener<OTQuestionModel> galleryChangedListener) {
        // Called after the internal handling of each gallery event, never before it.
        mOuterOnGalleryChangedListener = galleryChangedListener;
    }

    void setQuestionListener(QuestionListener questionListener) {
        mQuestionListener = questionListener;
    }
    //endregion

    @Override
    protected void convert(final BaseViewHolder helper, final OTQuestionModel item) {
        // The adapter position numbers the title and is given to sub-question adapters as their
        // parent position.
        int position = helper.getAdapterPosition();
        // All three conditions must hold. For example, in exercise mode a saved item that can
        // still be answered gives false, so no right/wrong marks appear.
        boolean showResult = (mCanShowResult && item.isSaved(false) && item.isCannotAnswer());
        bindTitle(helper, item, position, showResult);
        bindAnswer(helper, item, position, showResult);
        bindKey(helper, item);
        bindOperation(helper, item);
    }

    private void bindTitle(final BaseViewHolder helper, final OTQuestionModel item, int position, boolean showResult) {
        @ColorRes int promptColor;
        String prompt;
        boolean showPrompt;
        // Unsynced items show a peach "【未同步】". Items whose saved answer or local images are synced
        // show a green "【已同步】". Anything else, and every mode that hides sync, shows no prompt.
        if (!mHideSync) {
            if (item.isNotSync()) {
                promptColor = R.color.color_peach_puff_50;
                prompt = "【未同步】";
                showPrompt = true;
            } else {
                if ((item.isAnswerSaved() && item.isAnswerSync()) || (item.isImageLocaled() && item.isImageSync())) {
                    promptColor = R.color.color_light_green_50;
                    prompt = "【已同步】";
                    showPrompt = true;
                } else {
                    promptColor = R.color.color_gray;
                    prompt = "";
                    showPrompt = false;
                }
            }
        } else {
            promptColor = R.color.color_gray;
            prompt = "";
            showPrompt = false;
        }
        // The prompt row shows when the item has its own prompt or a sync prompt exists. The
        // result icon resource is 0 whenever results are hidden, which clears any image left from
        // a recycled view.
        helper.setText(R.id.question_title, OTUtils.createQuestionTitle(mContext, item, position, !mHideScore, !mHideActualScore))
                .setTextColor(R.id.question_title, ContextCompat.getColor(mContext, mWeakenTitle ? R.color.color_gray_white : R.color.color_black))
                .setGone(R.id.question_result, showResult)
                .setImageResource(R.id.question_result, !showResult ? 0 : (item.isAnswerRight() ? R.drawable.ico_question_right : R.drawable.ico_question_wrong))
                .setGone(R.id.question_prompt, StringUtil.isStringNotEmpty(item.getPrompt()) || showPrompt)
                .setText(R.id.question_prompt, new SpanUtil(mContext).append(item.getPrompt()).append(prompt).setForegroundColorRes(promptColor).create())
                .setGone(R.id.question_image, !item.getQuestionImageList().isEmpty())
                .setGone(R.id.edit, !mHideEdit)
                .addOnClickListener(R.id.edit);
        if (!item.getQuestionImageList().isEmpty()) {
            // The gallery is rebuilt on every bind so a recycled view shows this item's question
            // images.
            GalleryViewer.builder(mContext, helper.getView(R.id.question_image), 2)
                    .showText(false)
                    .imageList(item.getQuestionImageList())
                    .build();
        }
    }

    private void bindAnswer(final BaseViewHolder helper, final OTQuestionModel item, int position, boolean showResult) {
        // A negative question ID skips only the answer area; the title, key and operation bar are
        // still bound.
        if (item.getQuestionID() < 0) {
            return;
        }
        switch (QuestionType.未知.valueOf(helper.getItemViewType())) {
            case 未知: {
                // 题组：以子题列表展示
                RecyclerView recyclerView = helper.getView(R.id.sub_question);
                SubQuestionAdapter adapter = (SubQuestionAdapter) recyclerView.getAdapter();
                // A null adapter marks a fresh view. Setup, including the 8dp divider, runs only
                // then, so rebinding a recycled view does not stack decorations.
                if (adapter == null) {
                    recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(Color.TRANSPARENT).size(ConvertUtil.dp2px(mContext, 8)).build());
                    adapter = new SubQuestionAdapter(mType);
                    adapter.setOnDataSetChangedListener(mOnDataSetChangedListener);
                    adapter.setGalleryChangedListener(mOnGalleryChangedListener);
                    adapter.setPermissionGranter(mPermissionGranter);
                    adapter.bindToRecyclerView(recyclerView);
                }
                // The parent is reset on every bind because a recycled view may previously have
                // shown another group.
                adapter.setParent(item, position);
                adapter.replaceData(item.getSubQuestionList());
                break;
            }
            case 填空题: {
                if (!mHideSubjectiveAnswer) {
                    RecyclerView recyclerView = helper.getView(R.id.blank);
                    BlankAdapter adapter = (BlankAdapter) recyclerView.getAdapter();
                    if (adapter == null) {
                        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
                        recyclerView.setHasFixedSize(true);
                        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(Color.TRANSPARENT).size(ConvertUtil.dp2px(mContext, 8)).build());
                        // The same adapter class shows keys in bindKey with flags (false, true);
                        // here the first flag follows the answer-editing mode.
                        adapter = new BlankAdapter(mHideAnswer, false);
                        adapter.bindToRecyclerView(recyclerView);
                    }
                    adapter.replaceData(item.getBlankList());
                } else {
                    // Offline marked mode hides fill-in answers entirely.
                    helper.setGone(R.id.blank, false);
                }
                break;
            }
            case 判断题: {
                MyCheckBoxButton right = helper.getView(R.id.right);
                MyCheckBoxButton wrong = helper.getView(R.id.wrong);
                // The buttons are enabled only in an editable mode while the item can still be
                // answered.
                right.setEnabled(mHideAnswer && !item.isCannotAnswer());
                wrong.setEnabled(mHideAnswer && !item.isCannotAnswer());
                boolean hasAnswer = StringUtil.isStringNotEmpty(item.getLocalAnswer());
                // An empty answer means neither button is checked. "1" checks right, and any other
                // number checks wrong.
                boolean isAnswerTrue = (hasAnswer && Integer.parseInt(item.getLocalAnswer()) == 1);
                // 选中结果：1 正确，2 错误，3 无
                if (hasAnswer && showResult) {
                    right.setSelectResult(!isAnswerTrue ? MyCheckBoxButton.RESULT_NONE : (item.isAnswerRight() ? MyCheckBoxButton.RESULT_RIGHT : MyCheckBoxButton.RESULT_WRONG));
                    wrong.setSelectResult(isAnswerTrue ? MyCheckBoxButton.RESULT_NONE : (item.isAnswerRight() ? MyCheckBoxButton.RESULT_RIGHT : MyCheckBoxButton.RESULT_WRONG));
                } else {
                    right.setSelectResult(MyCheckBoxButton.RESULT_NONE);
                    wrong.setSelectResult(MyCheckBoxButton.RESULT_NONE);
                }
                helper.setChecked(R.id.right, hasAnswer && isAnswerTrue)
                        .setChecked(R.id.wrong, hasAnswer && !isAnswerTrue)
                        .addOnClickListener(R.id.right)
                        .addOnClickListener(R.id.wrong);
                break;
            }
            case 单选题:
            case 多选题: {
                RecyclerView recyclerView = helper.getView(R.id.choice);
                OptionAdapter adapter = (OptionAdapter) recyclerView.getAdapter();
                if (adapter == null) {
                    recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
                    recyclerView.setHasFixedSize(true);
                    // The view type tells the option adapter whether it is single or multiple
                    // choice. Its data-set listener redraws this whole list when the selection
                    // changes.
                    adapter = new OptionAdapter(helper.getItemViewType(), mOnDataSetChangedListener);
                    adapter.bindToRecyclerView(recyclerView);
                    AnimationUtil.closeAnimation(recyclerView);
                }
                // Enabling and result display are reapplied on every bind because the option
                // adapter is reused across items.
                adapter.setEnabled(mHideAnswer && !item.isCannotAnswer());
                adapter.setShowResult(showResult);
                adapter.replaceData(item.getOptionList());
                break;
            }
            case 名词解释:
            case 简答题:
            case 案例分析题:
            case 论述题: {
                if (!mHideSubjectiveAnswer) {
                    // In editable mode the EditText and image picker show and the read-only answer
                    // area is hidden. In read-only mode the answer text appears only if it is
                    // non-empty, and the gallery appears only if there are answer images.
                    helper.setGone(R.id.text, mHideAnswer)
                            .setText(R.id.text, item.getLocalAnswer())
                            .setGone(R.id.answer_area, !mHideAnswer)
                            .setGone(R.id.answer, StringUtil.isStringNotEmpty(item.getLocalAnswer()))
                            .setText(R.id.answer, item.getLocalAnswer())
                            .setGone(R.id.image, mHideAnswer || !item.getAnswerImageList().isEmpty());
                    if (mHideAnswer) {
                        MyEditText editText = helper.getView(R.id.text);
                        // The tag marks that a watcher is already installed; without it, each
                        // rebind of a recycled EditText would add another watcher.
                        if (editText.getTag() == null) {
                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // The position is read when the text changes, not at bind
                                    // time, because the holder may since have been rebound to
                                    // another item. The setText during binding also passes through
                                    // here and writes the same text back.
                                    int position = helper.getAdapterPosition();
                                    getItem(position).setLocalAnswer(s.toString());
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            editText.setTag(true);
                        }
                        // Each item is given to the listener as core data, so gallery callbacks
                        // identify which question's images changed; at most 3 images can be
                        // picked.
                        GalleryViewer.<OTQuestionModel>builder(mContext, helper.getView(R.id.image), 1)
                                .maxCount(3)
                                .text("图片（最多选择3张）：")
                                .imageList(item.getAnswerImageList())
                                .onGalleryChangedListener(mOnGalleryChangedListener, item)
                                .openGalleryPermissionGranter(mPermissionGranter)
                                .build();
                    } else {
                        // Read-only answer images show in three columns, and only when some exist.
                        if (!item.getAnswerImageList().isEmpty()) {
                            GalleryViewer.builder(mContext, helper.getView(R.id.image), 2)
                                    .spanCount(3)
                                    .showText(false)
                                    .imageList(item.getAnswerImageList())
                                    .build();
                        }
                    }
                } else {
                    // Offline marked mode hides text, answer area and images for subjective
                    // questions.
                    helper.setGone(R.id.text, false);
                    helper.setGone(R.id.answer_area, false);
                    helper.setGone(R.id.image, false);
                }
                break;
            }
        }
    }

    private void bindKey(final BaseViewHolder helper, final OTQuestionModel item) {
        // Groups have no key area of their own; each sub-question shows its key through the nested
        // adapter.
        if (helper.getItemViewType() == -1) {
            return;
        }
        boolean showKey = false;
        // The key shows when the mode does not hide it, or in exercise mode once the item is
        // locked.
        if (!mHideKey || (mCanShowKey && item.isCannotAnswer())) {
            showKey = true;
        }
        // Fill-in keys are a list of blanks, so they use a nested read-only BlankAdapter instead
        // of the single key text.
        if (QuestionType.填空题.equals(item.getQuestionType())) {
            helper.setGone(R.id.key_area, showKey);
            if (showKey) {
                RecyclerView recyclerView = helper.getView(R.id.blank_key);
                BlankAdapter adapter = (BlankAdapter) recyclerView.getAdapter();
                if (adapter == null) {
                    recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(mContext));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(Color.TRANSPARENT).size(ConvertUtil.dp2px(mContext, 8)).build());
                    adapter = new BlankAdapter(false, true);
                    adapter.bindToRecyclerView(recyclerView);
                }
                adapter.replaceData(item.getBlankKeyList());
            }
        } else {
            helper.setGone(R.id.key_area, showKey)
                    .setGone(R.id.key, showKey);
            if (showKey) {
                // A judgment key "1" becomes 正确, any other number 错误, and an empty key an empty
                // string. Choice keys are formatted by OTUtils, and other types show the raw
                // reference answer.
                String text = item.getReferAnswer();
                if (QuestionType.判断题.equals(item.getQuestionType())) {
                    text = StringUtil.isStringNotEmpty(item.getReferAnswer()) ? (Integer.parseInt(item.getReferAnswer()) == 1 ? "正确" : "错误") : "";
                } else if (QuestionType.单选题.equals(item.getQuestionType()) || QuestionType.多选题.equals(item.getQuestionType())) {
                    text = OTUtils.createOptionAnswer(item.getReferAnswer());
                }
                helper.setText(R.id.key, text);
            }
        }
    }

    private void bindOperation(final BaseViewHolder helper, final OTQuestionModel item) {
        // The bar shows only in modes that allow it and while the item can still be answered. Its
        // confirm button routes to QuestionListener.onSave.
        helper.setGone(R.id.operation, !mHideOperation && !item.isCannotAnswer())
                .addOnClickListener(R.id.confirm);
    }

    /**
     * Receives the confirm click as onSave and the title's edit-button click as onEdit, each with
     * the item and its adapter position.
     */
    interface QuestionListener {

        void onSave(OTQuestionModel item, int position);

        void onEdit(OTQuestionModel item, int position);

    }
}
