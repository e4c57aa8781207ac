/*
 * Shows the score breakdown by exam point for one experiment handed over through the intent.
 * startActivity stores the model and the caller's menu in the intent, beforeInit reads the model
 * back, and initData requests the exam points using its class ID and whether a make-up score
 * exists. bindData fills the summary header through ExpUtils and flattens the groups into sticky
 * head and data rows for ScoreAdapter. createVP supplies the divider rule that hides lines around
 * group heads.
 */
package com.cylavik.eq.student.feature.experiment;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.ExpScoreDetailBinding;
import com.cylavik.eq.student.model.feature.experiment.ExpClassStudentModel;
import com.cylavik.eq.student.model.feature.experiment.ExpPjtExamItemDtlModel;
import com.cylavik.eq.student.model.feature.experiment.ExpPjtExamItemModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.FlexibleDividerDecoration;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.sticky.StickyAdapter;
import com.cylavik.eq.student.support.sticky.StickyModel;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.NumberUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpScoreDetailActivity extends BaseActivity {
    private static final String ARG_EXP = "exp";

    private static final Class<ExpScoreDetailActivity> mClass = ExpScoreDetailActivity.class;

    private ExpScoreDetailBinding binding;

    private ScoreAdapter scoreAdapter;

    private ExpClassStudentModel exp;

    /**
     * The caller's menu is copied into the intent so getMenuFromIntent can restore it, and the
     * request here sends the same menu headers.
     */
    public static void startActivity(BaseActivity src, ExpClassStudentModel exp) {
        Intent intent = new Intent(src, mClass);
        src.setMenuToIntent(intent);
        intent.putExtra(ARG_EXP, exp);
        src.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.exp_score_detail);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("成绩详情");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        // Read before initData so getExpScoreDetail and bindData can use it; it arrives as a
        // serialized copy of the caller's model.
        exp = (ExpClassStudentModel) getIntent().getSerializableExtra(ARG_EXP);
    }

    @Override
    protected void initView() {
        // list
        binding.score.setLayoutManager(new LinearLayoutManager(mThis));
        binding.score.setNestedScrollingEnabled(false);
        binding.score.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .visibilityProvider(createVP(false))
                .build());

        scoreAdapter = new ScoreAdapter();
        scoreAdapter.bindToRecyclerView(binding.score);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        getExpScoreDetail();
    }

    @Override
    protected void afterInit() {

    }

    // 分组头部前后及末项的分割线是否隐藏
    public static FlexibleDividerDecoration.VisibilityProvider createVP(boolean includeLast) {
        // Returns true to hide a divider. For rows [H1, D1, D2, H2, D3]: 0 is a head, hidden; 1 is
        // followed by D2, shown; 2 is followed by H2, hidden; 3 is a head, hidden; 4 is last,
        // hidden unless includeLast.
        return (position, parent) -> {
            // Any adapter other than a sticky one keeps all of its dividers.
            if(!(parent.getAdapter() instanceof StickyAdapter)) {
                return false;
            }

            StickyAdapter adapter = (StickyAdapter) parent.getAdapter();
            if(adapter.getData().isEmpty()) {
                return true;
            }
            if(position == adapter.getData().size() - 1) {
                return !includeLast;
            } else {
                StickyModel nowModel = (StickyModel) adapter.getItem(position);
                // position + 1 is in range here because the last index was handled above.
                StickyModel nextModel = (StickyModel) adapter.getItem(position + 1);
                return nowModel.isHead() || nextModel.isHead();
            }
        };
    }

    /**
     * Each group adds a head row with its name, then one data row per detail, in server order;
     * groups with 2 and 1 details give 5 rows.
     */
    private List<StickyModel<ExpPjtExamItemDtlModel>> generateScoreData(List<ExpPjtExamItemModel> examPointList) {
        List<StickyModel<ExpPjtExamItemDtlModel>> itemList = new ArrayList<>();
        for(ExpPjtExamItemModel model : examPointList) {
            itemList.add(StickyModel.headInstance(model.getExamItemName()));
            for(ExpPjtExamItemDtlModel item : model.getExamItemDtlList()) {
                itemList.add(StickyModel.dataInstance(item));
            }
        }
        return itemList;
    }

    private void bindData(List<ExpPjtExamItemModel> examPointList) {
        // 总分信息
        ExpUtils.bindExpScore(mThis, binding.includeExpScore.includeExpScoreItem, exp);
        // 得分明细
        scoreAdapter.replaceData(generateScoreData(examPointList));
    }

    private void getExpScoreDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("expClassID", exp.getExpClassID());
        // A make-up score means the breakdown of the make-up attempt is requested, type 2;
        // otherwise the normal score, type 1.
        param.put("scoreType", exp.getMakeUpScore() == null ? 1 : 2);   // 1=正常成绩，2=补考成绩

        mThis.loading();
        new ApiRequest<List<ExpPjtExamItemModel>>(){}
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(param)
                .response((code, msg, list) -> {
                    // Progress ends before the check, so it stops on success and on failure.
                    mThis.endProgress();
                    if(CommonFunction.checkResultSilently(mThis, code, msg)) {
                        bindData(list);
                    } else {
                        // On failure the summary header is left unfilled, because bindData runs
                        // only on success.
                        mThis.loadError(msg);
                    }
                })
                .get(Urls.GET_MY_EXP_CLASS_REVIEW_DETAIL);
    }

    /**
     * Uses one layout for group head rows and another for detail rows; the sticky base class picks
     * between them.
     */
    private class ScoreAdapter extends StickyAdapter<ExpPjtExamItemDtlModel> {
        private ScoreAdapter() {
            super(R.layout.common_sticky_head_with_bar, R.layout.exp_score_rv_item);
        }

        @Override
        protected void convertData(BaseViewHolder holder, ExpPjtExamItemDtlModel item, AbstractExpandableItem<StickyModel<ExpPjtExamItemDtlModel>> entity) {
            // Each detail row shows its name, its full marks formatted as "分值：X分", and the score
            // obtained, passed through empty2DoubleLine.
            holder.setText(R.id.item_dtl_name, item.getExamItemDTLName())
                    .setText(R.id.full_score, String.format("分值：%s分", NumberUtil.formatNumberNormal(item.getFullScore())))
                    .setText(R.id.got_score, StringUtil.empty2DoubleLine(NumberUtil.formatNumberNormal(item.getScore())));
        }

        @Override
        protected void convertHead(BaseViewHolder holder, CharSequence head, AbstractExpandableItem<StickyModel<ExpPjtExamItemDtlModel>> entity) {
            holder.setText(R.id.head, head);
        }
    }
}
