/*
 * Shows a grid of question-number cells, six per row, each coloured by that question's answer
 * state, and reports taps on ready questions to a host-supplied listener. preLoad reads the type
 * argument, resolves every colour and drawable, computes the square cell size and creates
 * questionArray. initView builds questionAdapter, which the host then drives. setQuestions fills
 * both the adapter and the ID lookup in questionArray; scrollToQuestion and removeQuestion find
 * questions through that lookup. setCanShowError changes how fully answered questions are drawn
 * the next time cells are bound.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseFragment;
import com.cylavik.eq.student.databinding.OtQuestionBinding;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.decoration.GridSpacingItemDecoration;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.util.ViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OTJumpQuestionFragment
        extends BaseFragment<OtQuestionBinding> {
    private static final Class<OTJumpQuestionFragment> mClass = OTJumpQuestionFragment.class;
    private static final String TAG = mClass.getSimpleName();
    /**
     * SPAN_COUNT is the number of grid columns, and SPACING is the gap in dp used both by the grid
     * decoration and in the cell-width calculation.
     */
    private static final int SPAN_COUNT = 6, SPACING = 16;

    public static final String ARG_TYPE = "type";

    /**
     * Only this type value shows the signal legend area in initView.
     */
    public static final int TYPE_OT_ONLINE_EXAM = 1;

    private int type;
    /**
     * Read each time a cell is bound, so a change appears only after cells are redrawn, for
     * example by scrollToQuestion.
     */
    private boolean canShowError;
    /**
     * 不可跳转 这里认定为ID小于0就是不可跳转
     * 未作答
     * 未全部作答
     * 已作答
     * 待同步
     * 错误
     */
    private boolean cannotJumpSignal, notAnswerSignal, notAllAnswerSignal, answeredSignal, notSyncSignal, errorSignal;
    private int cannotJumpTextColor, notAnswerTextColor, notAllAnswerTextColor, answeredTextColor, notSyncTextColor, errorTextColor;
    private Drawable cannotJumpBackground, notAnswerBackground, notAllAnswerBackground, answeredBackground, notSyncBackground, errorBackground;
    /**
     * 这里还要把格子的大小计算出来
     * 规则：除了分隔符两端留出16的空白，其余均分
     */
    private int itemWidth;
    /**
     * 存储适配器中的习题数组，索引为习题ID
     */
    private SparseArray<OTQuestionModel> questionArray;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 问题列表
     */
    private BaseQuickAdapter<OTQuestionModel, BaseViewHolder> questionAdapter;

    void setCanShowError(boolean canShowError) {
        this.canShowError = canShowError;
    }

    /**
     * Needs questionAdapter, which initView creates. The adapter and questionArray hold the same
     * model objects; if two questions share an ID, the array keeps the later one while the adapter
     * shows both.
     */
    void setQuestions(List<OTQuestionModel> questions) {
        questionAdapter.replaceData(questions);
        questionArray.clear();
        for (OTQuestionModel model :
                questions) {
            questionArray.put(model.getQuestionID(), model);
        }
    }

    /**
     * 定位到指定习题ID
     *
     * @param questionID 习题ID
     */
    void scrollToQuestion(int questionID) {
        // Every cell is rebound first so changed answer states or canShowError are drawn. An ID
        // missing from questionArray leaves index at 0, which scrolls to the top.
        questionAdapter.notifyDataSetChanged();
        OTQuestionModel question = questionArray.get(questionID);
        int index = 0;
        if (null != question) {
            index = questionAdapter.getData().indexOf(question);
        }
        mBinding.question.scrollToPosition(index);
    }

    /**
     * 从习题列表中移除指定习题ID
     *
     * @param questionID 习题ID
     */
    void removeQuestion(int questionID) {
        // The model is found by ID, then its current adapter position is looked up with indexOf,
        // because positions shift after each removal.
        OTQuestionModel question = questionArray.get(questionID);
        questionAdapter.remove(questionAdapter.getData().indexOf(question));
        questionArray.remove(questionID);
    }

    void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void preLoad() {
        // The type argument decides in initView whether the legend row is shown.
        type = mArguments.getInt(ARG_TYPE);

        cannotJumpTextColor = ContextCompat.getColor(getContext(), R.color.color_gray);
        notAnswerTextColor = ContextCompat.getColor(getContext(), R.color.color_gray);
        notAllAnswerTextColor = ContextCompat.getColor(getContext(), R.color.color_khaki);
        answeredTextColor = ContextCompat.getColor(getContext(), R.color.color_light_green);
        notSyncTextColor = ContextCompat.getColor(getContext(), R.color.color_peach_puff);
        errorTextColor = ContextCompat.getColor(getContext(), R.color.color_tomato);

        cannotJumpBackground = ContextCompat.getDrawable(getContext(), R.drawable.x_bg_gray_25_radius_full);
        notAnswerBackground = ContextCompat.getDrawable(getContext(), R.drawable.x_border_gray_50_radius_full);
        notAllAnswerBackground = ContextCompat.getDrawable(getContext(), R.drawable.x_bg_khaki_20_border_khaki_radius_full);
        answeredBackground = ContextCompat.getDrawable(getContext(), R.drawable.x_bg_light_green_20_border_light_green_radius_full);
        notSyncBackground = ContextCompat.getDrawable(getContext(), R.drawable.x_bg_peach_puff_20_border_peach_puff_radius_full);
        errorBackground = ContextCompat.getDrawable(getContext(), R.drawable.x_bg_tomato_20_radius_full);

        // Six cells plus seven gaps fill the screen width. For example, a 1080 px screen at
        // density 3 has 48 px gaps: (1080 - 48 × 7) / 6 = 124 px per cell.
        itemWidth = (DeviceUtil.getScreenWidth(getContext()) - ConvertUtil.dp2px(getContext(), SPACING) * (SPAN_COUNT + 1)) / SPAN_COUNT;

        questionArray = new SparseArray<>();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mBinding.signalArea.setVisibility(type == TYPE_OT_ONLINE_EXAM ? View.VISIBLE : View.GONE);

        mBinding.question.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        mBinding.question.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, ConvertUtil.dp2px(getContext(), SPACING)));
        questionAdapter = new BaseQuickAdapter<OTQuestionModel, BaseViewHolder>(R.layout.ot_question_rv_no) {
            @Override
            protected void convert(BaseViewHolder helper, OTQuestionModel item) {
                // Cell height is set to itemWidth, so every cell is square.
                ViewUtil.setHeight(mContext, helper.itemView, itemWidth, false);
                TextView textView = helper.getView(R.id.no);
                // Shows the server sort number when one is set; otherwise it falls back to the
                // 1-based adapter position.
                textView.setText(String.valueOf(null == item.getSortNUM() ? helper.getAdapterPosition() + 1 : item.getSortNUM()));

                // The checks below run in priority order and the first match wins. A negative ID
                // outranks every other state, and a question with neither a saved answer nor a
                // local image counts as unanswered even if its sync flag is set.
                int textColor = 0;
                Drawable background = null;

                /* 试题逻辑
                 * 不能跳题 - 颜色改变
                 * 未保存任何图片和答复 - 背景透明
                 * 本地已保存，但未与服务器同步 - 背景橙黄色
                 * 本地已存图片/答复，但未保存全部答复 - 背景kaki黄
                 * 已保存 - 背景浅绿色
                 */

                if (item.getQuestionID() < 0) {
                    textColor = cannotJumpTextColor;
                    background = cannotJumpBackground;
                } else if (!item.isAnswerSaved() && !item.isImageLocaled()) {
                    textColor = notAnswerTextColor;
                    background = notAnswerBackground;
                } else if (item.isNotSync()) {
                    // Saved locally but not synced with the server takes the peach style before
                    // the partial and complete checks are reached.
                    textColor = notSyncTextColor;
                    background = notSyncBackground;
                } else if (!item.isSaved(true)) {
                    // Some content has been saved, but isSaved(true) reports the answers as
                    // incomplete.
                    textColor = notAllAnswerTextColor;
                    background = notAllAnswerBackground;
                } else if (item.isSaved(true)) {
                    // 已全部作答，允许显示错误时标出答错的题
                    if (canShowError && !item.isAnswerRight()) {
                        // The error style is used only when the host allows it and the fully
                        // answered question is marked wrong; otherwise the light-green answered
                        // style applies.
                        textColor = errorTextColor;
                        background = errorBackground;
                    } else {
                        textColor = answeredTextColor;
                        background = answeredBackground;
                    }
                }

                textView.setTextColor(textColor);
                textView.setBackground(background);
            }
        };
        questionAdapter.bindToRecyclerView(mBinding.question);

        // The grid's maximum height is 60% of the screen minus 48 dp. For example, on a 2400 px
        // screen at density 3 this is 1440 - 144 = 1296 px.
        int height = (int) (0.6 * DeviceUtil.getScreenHeight(getContext())) - ConvertUtil.dp2px(getContext(), 48);
        mBinding.question.setMaxHeight(height);
    }

    @Override
    protected void initEvent(@Nullable Bundle savedInstanceState) {
        questionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (null != mOnItemClickListener) {
                OTQuestionModel item = questionAdapter.getItem(position);
                // Only questions with a positive ID reach the host. A cell with ID 0 or below
                // shows a wait toast, and nothing happens while no listener is set.
                if (item.getQuestionID() > 0)
                    mOnItemClickListener.onItemClick(item);
                else
                    ToastUtil.tip(getContext(), "试题正在获取，请稍后...");
            }
        });
    }

    /**
     * The host implements this to receive the question model behind a tapped cell.
     */
    interface OnItemClickListener {
        void onItemClick(OTQuestionModel question);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ot_question;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }
}
