/*
 * Lists a student's online exams for one semester and course as an expandable list with a pinned
 * group header, split into an expired group and a pending group. getPaperList fetches the exams,
 * bindData works out each exam's end time and builds the two group heads, and OnlineExamAdapter
 * draws heads and rows. Tapping a row routes the exam: an expired exam only gets a dialog, an exam
 * flagged for a consent step opens the consent screen unless consent was already saved, and the
 * rest either go through beginExam's start-time check or open the answer screen directly.
 * stickyHeadPos is shared between the pinned header's data callback, its click listener and
 * expandOnlineExam.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.OtOnlineExamBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.sticky.StickyAdapter;
import com.cylavik.eq.student.support.sticky.StickyItemDecoration;
import com.cylavik.eq.student.support.sticky.StickyModel;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.NumberUtil;
import com.cylavik.eq.student.widget.MyImageView;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OTOnlineExamActivity extends BaseActivity {
    private static final String TAG = OTOnlineExamActivity.class.getSimpleName();
    private static final Class<OTOnlineExamActivity> mClass = OTOnlineExamActivity.class;
    private static final String ARG_SEMESTER_ID = "semester_id";
    private static final String ARG_COURSE_ID = "course_id";
    private OtOnlineExamBinding binding;
    private String semesterID;
    private int courseID;
    private OnlineExamAdapter examAdapter;
    private View vNoData, vLoadError;
    /**
     * Adapter position of the group head that the pinned header container currently mirrors; set
     * by the container's data callback and read when the pinned header is tapped or a group is
     * toggled.
     */
    private int stickyHeadPos;
    /**
     * Built on first use by showOverdueDialog and reused for every later expired-exam tap.
     */
    private CenterConfirmDialog overdueDialog;

    /**
     * Carries the menu info plus the semester and course IDs that beforeInit reads back.
     */
    public static void startActivity(final BaseActivity activity, final String semesterID, final int courseID) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_SEMESTER_ID, semesterID);
        intent.putExtra(ARG_COURSE_ID, courseID);
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.ot_online_exam);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        semesterID = intent.getStringExtra(ARG_SEMESTER_ID);
        // -100 is the fallback when no course extra was passed; the title "在线考试" replaces the one
        // from onCreate only when a course ID is present.
        courseID = intent.getIntExtra(ARG_COURSE_ID, -100);
        if (courseID != -100) super.setPageTitle("在线考试");
    }

    @Override
    protected void initView() {
        // Both views are inflated once with no parent; getPaperList swaps them in as the adapter's
        // empty view, no-data after an empty success and load-error after a failed request.
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);
        // 列表
        {
            binding.onlineExam.setLayoutManager(new LinearLayoutManager(mThis));
            // Items of type STICKY_HEAD are pinned into onlineExamHeadContainer while scrolling;
            // the dividers below are inset 16dp and their visibility is left to
            // CommonUtils.createVPForSticky.
            binding.onlineExam.addItemDecoration(new StickyItemDecoration(binding.onlineExamHeadContainer, StickyModel.STICKY_HEAD));
            binding.onlineExam.addItemDecoration(
                    new HorizontalDividerItemDecoration
                            .Builder(mThis)
                            .drawable(R.drawable.x_line_horizontal)
                            .margin(ConvertUtil.dp2px(mThis, 16))
                            .visibilityProvider(CommonUtils.createVPForSticky(true))
                            .showLastDivider()
                            .build());
            examAdapter = new OnlineExamAdapter();
            examAdapter.bindToRecyclerView(binding.onlineExam);
        }
        super.addButtonToStatusBar("考试记录", v -> OTOnlineExamHistoryActivity.startActivity(mThis, semesterID, courseID));
    }

    @Override
    protected void initEvent() {
        // Reload is non-silent so the loading indicator shows again.
        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getPaperList(false));
        binding.onlineExamHeadContainer.setDataCallback(headPos -> {
            // With no data there is no head to mirror, so stickyHeadPos and the pinned title keep
            // their old values.
            if (examAdapter.getData().isEmpty()) return;
            stickyHeadPos = headPos;
            TextView headContent = binding.onlineExamHeadContainer.findViewById(R.id.head);
            StickyModel<OTExerciseModel> stickyModel = examAdapter.getItem(headPos);
            headContent.setText(stickyModel.getHead());
        });
        // The pinned header is a separate view, so its tap toggles the group it mirrors, exactly
        // like tapping that head in the list.
        binding.onlineExamHeadContainer.setOnClickListener(v -> {
            StickyModel<OTExerciseModel> headModel = examAdapter.getItem(stickyHeadPos);
            expandOnlineExam(stickyHeadPos, !headModel.isExpanded());
        });
        examAdapter.setOnItemClickListener((adapter, view, position) -> {
            StickyModel<OTExerciseModel> stickyModel = (StickyModel<OTExerciseModel>) adapter.getItem(position);
            // 1：分组头
            if (stickyModel.getItemType() == StickyModel.STICKY_HEAD) {
                expandOnlineExam(position, !stickyModel.isExpanded());
                return;
            }
            OTExerciseModel exam = stickyModel.getData();
            // Expired exams never open; the user only sees the dialog.
            if (IsNotFlag.是.equals(exam.getOverdueFlag())) {
                showOverdueDialog();
                return;
            }
            if (IsNotFlag.是.equals(exam.getExamBeforeFlag())) {
                // Consent is stored per user ID and exam ID by the consent screen's confirm
                // button, so after one confirmation later taps skip that screen.
                if (CommonFunction.getOnlineExamConsent(mLoginInfo.getUserID(), exam.getExamID()))
                    beginExam(exam);
                else
                    OTOnlineExamBeforeActivity.startActivity(mThis, exam);
                return;
            }
            // A positive examBeforeTime sends the exam through the start-time check; otherwise the
            // answer screen opens without it.
            if (exam.getExamBeforeTime() > 0)
                beginExam(exam);
            else
                OTOnlineExamAnswerActivity.startActivity(mThis, exam);
        });
    }

    @Override
    protected void initData() {
        getPaperList(false);
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from an exam screen refreshes the list silently, without the loading
        // indicator.
        getPaperList(true);
    }

    /**
     * Toggles a group head without animation; data rows are ignored. When the head is the one
     * pinned, the pinned arrow is updated by hand because the adapter does not rebind that
     * container.
     */
    private void expandOnlineExam(final int position, final boolean expand) {
        StickyModel<OTExerciseModel> headModel = examAdapter.getItem(position);
        // 2：数据项，不可展开
        if (headModel.getItemType() == StickyModel.STICKY_DATA) return;
        if (stickyHeadPos == position) {
            MyImageView headExpand = binding.onlineExamHeadContainer.findViewById(R.id.expand);
            headExpand.setExpand(expand);
        }
        if (expand) examAdapter.expand(position, false);
        else examAdapter.collapse(position, false);
    }

    private void showOverdueDialog() {
        if (overdueDialog == null) {
            overdueDialog = new CenterConfirmDialog.Builder(mThis)
                    .beginOption()
                    .title("提示")
                    .message("考试时间已过，如有疑问，请联系老师！")
                    .noBtnConfirm()
                    .btnCancel(getText(R.string.btn_close))
                    .endOption()
                    .create();
        }
        overdueDialog.show();
    }

    private void beginExam(final OTExerciseModel exam) {
        // judgeOnlineExamRealBegin reports the seconds left until examTime: a positive value opens
        // the wait screen with that countdown, zero or less opens the answer screen.
        mThis.loading();
        OTUtils.judgeOnlineExamRealBegin(getRequestTag(), exam.getExamTime(), remainSeconds -> {
            mThis.endProgress();
            if (remainSeconds > 0)
                OTOnlineExamWaitActivity.startActivity(mThis, exam, remainSeconds);
            else
                OTOnlineExamAnswerActivity.startActivity(mThis, exam);
        });
    }

    /**
     * Rebuilds the whole flat list. The flat list holds the expired head, the pending head and
     * then the pending rows, because only expanded heads have their sub-items laid out; the
     * expired group starts collapsed and its rows are inserted later by expand. With 3 expired and
     * 2 pending exams the heads read "已过期（3）" and "待考试（2）" and the list has 4 items.
     */
    private void bindData(List<OTExerciseModel> examList) {
        final List<StickyModel<OTExerciseModel>> stickyList = new ArrayList<>();
        List<StickyModel<OTExerciseModel>> overdueList = new ArrayList<>();
        List<StickyModel<OTExerciseModel>> pendingList = new ArrayList<>();
        for (OTExerciseModel exam : examList) {
            exam.setExamBeginTime(exam.getExamTime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(exam.getExamTime());
            // End time is start plus completeTimes minutes, with Calendar carrying over hours and
            // days; an exam at 09:00 with 90 minutes ends at 10:30.
            calendar.add(Calendar.MINUTE, exam.getCompleteTimes());
            exam.setExamEndTime(calendar.getTime());
            if (IsNotFlag.是.equals(exam.getOverdueFlag()))
                overdueList.add(StickyModel.dataInstance(exam));
            else
                pendingList.add(StickyModel.dataInstance(exam));
        }
        StickyModel<OTExerciseModel> overdueHead = StickyModel.headInstance("已过期（" + overdueList.size() + "）");
        overdueHead.setSubItems(overdueList);
        overdueHead.setExpanded(false);
        StickyModel<OTExerciseModel> pendingHead = StickyModel.headInstance("待考试（" + pendingList.size() + "）");
        pendingHead.setSubItems(pendingList);
        pendingHead.setExpanded(true);
        // Overdue head must stay ahead of the pending head, and pending rows must follow the
        // pending head since it is marked expanded.
        stickyList.addAll(Arrays.asList(overdueHead, pendingHead));
        stickyList.addAll(pendingList);
        examAdapter.setNewData(stickyList);
    }

    private void getPaperList(final boolean silent) {
        Map<String, Object> params = new HashMap<>();
        params.put("semesterID", semesterID);
        params.put("courseID", courseID);
        // silent is true only from onRestart; it skips both showing and dismissing the loading
        // indicator.
        if (!silent) mThis.loading();
        new ApiRequest<List<OTExerciseModel>>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, msg, model) -> {
                    if (!silent) mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        // The pinned header is hidden whenever there is no head to pin.
                        binding.onlineExamHeadContainer.setVisibility(model.isEmpty() ? View.GONE : View.VISIBLE);
                        if (model.isEmpty()) {
                            examAdapter.setEmptyView(vNoData);
                            examAdapter.setNewData(null);
                        } else
                            bindData(model);
                    } else {
                        // On failure the list is cleared and the load-error view with its reload
                        // button is shown.
                        binding.onlineExamHeadContainer.setVisibility(View.GONE);
                        examAdapter.setEmptyView(vLoadError);
                        examAdapter.setNewData(null);
                    }
                })
                .get(Urls.GET_PAPER_LIST_FOR_ONLINE_EXAM);
    }

    // 适配器
    private static class OnlineExamAdapter extends StickyAdapter<OTExerciseModel> {
        private OnlineExamAdapter() {
            // First layout is for group heads, second for exam rows.
            super(R.layout.common_sticky_head_expandable, R.layout.ot_exercise_item_rv_item);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, CharSequence item, AbstractExpandableItem<StickyModel<OTExerciseModel>> expandable) {
            // The expand arrow is shown only when the group has sub-items, and its state follows
            // the head's expanded flag on every rebind.
            helper.setText(R.id.head, item)
                    .setGone(R.id.expand, !expandable.getSubItems().isEmpty());
            MyImageView headExpand = helper.getView(R.id.expand);
            headExpand.setExpand(expandable.isExpanded());
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convertData(BaseViewHolder helper, OTExerciseModel item, AbstractExpandableItem<StickyModel<OTExerciseModel>> itemExpandable) {
            // The expired mark is shown only for exams whose overdue flag is 是; the score line is
            // always visible.
            helper.setText(R.id.name, item.getPaperName())
                    .setText(R.id.info, "课程：" + item.getCourseName() + "/共" + item.getQuestionQty() + "道题")
                    .setGone(R.id.score, true)
                    .setText(R.id.score, "满分" + NumberUtil.formatNumberNormal(item.getFullScore()) + "分")
                    .setGone(R.id.overdue, IsNotFlag.是.equals(item.getOverdueFlag()));
        }
    }
}
