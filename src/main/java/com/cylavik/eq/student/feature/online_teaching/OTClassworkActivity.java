/*
 * Shows a student's assigned classwork for one semester and course, optionally narrowed to one
 * teaching unit, in a list grouped under two collapsible headers: overdue and pending.
 * startActivity packs the ids into the Intent, beforeInit reads them back and picks the title, and
 * initData and onRestart both call getClassworkList. That method either swaps in an empty or error
 * view, or hands the rows to bindData, which builds head and data StickyModels for
 * ClassworkAdapter. A sticky header container mirrors whichever head is at the top, and
 * stickyHeadPos is the state the sticky callback, the container click and expandClasswork share.
 * Tapping a data row routes by overdue flag, classwork type and whether an answer record exists.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.OtClassworkBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.enums.AnswerStatus;
import com.cylavik.eq.student.model.enums.ClassworkType;
import com.cylavik.eq.student.model.enums.EnumUtil;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.online_teaching.OTClassworkModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.sticky.StickyAdapter;
import com.cylavik.eq.student.support.sticky.StickyItemDecoration;
import com.cylavik.eq.student.support.sticky.StickyModel;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.widget.MyImageView;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OTClassworkActivity extends BaseActivity {
    /**
     * Target class for the Intent built in startActivity.
     */
    private final static Class<OTClassworkActivity> mClass = OTClassworkActivity.class;
    private static final String ARG_SEMESTER_ID = "semester_id";
    private static final String ARG_COURSE_ID = "course_id";
    private static final String ARG_UNIT_ID = "syllabus_teachUnit_id";
    //  *************************************  用于交互传值  *************************************************
    private String semesterID;
    /**
     * Defaults to -100 when the extra is missing; beforeInit treats -100 as "not given".
     */
    private int courseID;
    /**
     * -100 means the list covers the whole course rather than one teaching unit; the value is
     * still sent to the server and to the history screen.
     */
    private int syllabusTeachUnitID;

    private OtClassworkBinding binding;

    //  *************************************  界面数据  ******************************************************
    private ClassworkAdapter classworkAdapter;
    /**
     * Adapter position of the head now drawn in the sticky container, written by its data callback
     * and read on container clicks and in expandClasswork.
     */
    private int stickyHeadPos;

    /**
     * Inflated once in initView and swapped in as the adapter's empty view, depending on whether
     * the request succeeded with no rows or failed.
     */
    private View vNoData, vLoadError;

    //  *************************************  DIALOG  ******************************************************
    private CenterConfirmDialog overdueDialog;

    /**
     * Passes -100 for the unit, so beforeInit titles the page as class classwork whenever courseID
     * is set.
     */
    public static void startActivity(BaseActivity from, String semesterID, int courseID) {
        startActivity(from, semesterID, courseID, -100);
    }

    public static void startActivity(BaseActivity from, String semesterID, int courseID, int syllabusTeachUnitID) {
        Intent it = new Intent(from, mClass);
        // Pairs with super.getMenuFromIntent in onCreate of the started screen.
        from.setMenuToIntent(it);
        it.putExtra(ARG_SEMESTER_ID, semesterID);
        it.putExtra(ARG_COURSE_ID, courseID);
        it.putExtra(ARG_UNIT_ID, syllabusTeachUnitID);
        from.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding, status bar, menu and title are set before super.onCreate, because the hooks
        // below all dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.ot_classwork);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent it = getIntent();
        semesterID = it.getStringExtra(ARG_SEMESTER_ID);
        courseID = it.getIntExtra(ARG_COURSE_ID, -100);
        syllabusTeachUnitID = it.getIntExtra(ARG_UNIT_ID, -100);
        // The unit check wins: unit 5 gives "单元作业"; unit -100 with course 12 gives "课堂作业"; both
        // -100 leaves the title from setPageTitle() in onCreate.
        if (syllabusTeachUnitID != -100) {
            super.setPageTitle("单元作业");
        } else if (courseID != -100) {
            super.setPageTitle("课堂作业");
        }
    }

    @Override
    protected void initView() {
        // Inflated with no parent because the adapter hosts it as its empty view.
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        binding.classwork.setLayoutManager(new LinearLayoutManager(mThis));
        // STICKY_HEAD matches the head item type checked in the click handler.
        binding.classwork.addItemDecoration(new StickyItemDecoration(binding.classworkHeadContainer, StickyModel.STICKY_HEAD));
        // Dividers are inset by 16dp and drawn after the last row too; the sticky visibility
        // provider decides which rows get one.
        binding.classwork.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .visibilityProvider(CommonUtils.createVPForSticky(true))
                .showLastDivider()
                .build());

        classworkAdapter = new ClassworkAdapter(mThis);
        // Attaches the adapter to the list so the later setEmptyView and setNewData calls show up
        // there.
        classworkAdapter.bindToRecyclerView(binding.classwork);

        // Opens the submitted-work history with the same three ids, including a -100 unit.
        super.addButtonToStatusBar("已提交", v -> OTClassworkHistoryActivity.startActivity(mThis, semesterID, courseID, syllabusTeachUnitID));
    }

    @Override
    protected void initEvent() {
        // Retries as a non-silent load, so the loading indicator shows again.
        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getClassworkList(false));

        // The sticky container reports which head position to mirror; the empty guard stops it
        // reading a head after a failed or empty load cleared the data.
        binding.classworkHeadContainer.setDataCallback(position -> {
            if (classworkAdapter.getData().isEmpty()) return;
            stickyHeadPos = position;
            ((TextView) binding.classworkHeadContainer.findViewById(R.id.head))
                    .setText(classworkAdapter.getItem(position).getHead());
        });

        // Toggles from the head model's own expanded flag, not from the arrow view, so the
        // container and the list row stay in step.
        binding.classworkHeadContainer.setOnClickListener(v -> {
            StickyModel<OTClassworkModel> headModel = classworkAdapter.getItem(stickyHeadPos);
            expandClasswork(stickyHeadPos, !headModel.isExpanded());
        });

        // Head rows only toggle; data rows open a screen or a dialog.
        classworkAdapter.setOnItemClickListener((adapter, view, position) -> {
            StickyModel<OTClassworkModel> item = classworkAdapter.getItem(position);
            //这是一个Head（类型1），需要展开
            if (item.getItemType() == StickyModel.STICKY_HEAD) {
                expandClasswork(position, !item.isExpanded());
                return;
            }

            //这是一个Data
            OTClassworkModel classwork = item.getData();
            // The overdue check comes first, so overdue items of any type only show the dialog.
            // Coursework opens its own answer screen. Otherwise answerID 0 starts a fresh answer
            // from exam, semester and class ids, and a non-zero answerID reopens that record.
            if (IsNotFlag.是.equals(classwork.getOverdueFlag())) {
                //已过期，提示联系老师
                showOverdueDialog();
            } else if (ClassworkType.课程作业.equals(classwork.getClassworkType())) {
                //课程作业
                OTCourseworkAnswerActivity.startActivity(mThis, classwork);
            } else {
                //课堂或单元作业
                if (classwork.getAnswerID() == 0) {
                    //还没有作答记录
                    OTClassworkAnswerActivity.startActivity(mThis, classwork.getExamID(), classwork.getSemesterID(), classwork.getTeachClassID());
                } else {
                    //已有作答记录
                    OTClassworkAnswerActivity.startActivity(mThis, classwork.getAnswerID());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // First load shows the loading indicator.
        getClassworkList(false);
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void onRestart() {
        // Returning from an answer screen reloads silently, skipping the loading/endProgress pair,
        // so status labels reflect new answers.
        super.onRestart();
        //返回页面时静默刷新
        getClassworkList(true);
    }


    //  *************************************  界面功能  ******************************************************
    private void expandClasswork(int position, boolean expand) {
        // Position must point at a head; a data row returns early.
        StickyModel<OTClassworkModel> item = classworkAdapter.getItem(position);
        //Data（类型2）不能展开
        if (item.getItemType() == StickyModel.STICKY_DATA) return;
        // The sticky container's arrow is a separate view from the row's arrow, so it is only
        // updated when the toggled head is the one being mirrored.
        if (stickyHeadPos == position) {
            ((MyImageView) binding.classworkHeadContainer.findViewById(R.id.expand)).setExpand(expand);
        }
        // Expanding inserts the head's sub-items into the flat list after it and collapsing
        // removes them, shifting every later position.
        if (expand) classworkAdapter.expand(position, false);
        else classworkAdapter.collapse(position, false);
    }

    private void showOverdueDialog() {
        // Built on first use and reused for every later overdue tap.
        if (overdueDialog == null) overdueDialog = new CenterConfirmDialog.Builder(mThis)
                .beginOption()
                .title("提示")
                .message("作业已过布置时间，如有疑问，请联系老师！")
                .noBtnConfirm()
                .btnCancel(getText(R.string.btn_close))
                .endOption()
                .create();
        overdueDialog.show();
    }

    /**
     * Example: 5 rows with 2 overdue give heads "已过期（2）" (collapsed) and "待提交（3）" (expanded), and
     * a flat list of five entries: both heads, then the three pending rows.
     */
    private void bindData(List<OTClassworkModel> classworkList) {
        List<StickyModel<OTClassworkModel>> list = new ArrayList<>();
        List<StickyModel<OTClassworkModel>> overdueList = new ArrayList<>();
        List<StickyModel<OTClassworkModel>> pendingList = new ArrayList<>();
        for (OTClassworkModel classwork : classworkList) {
            //过期的
            if (IsNotFlag.是.equals(classwork.getOverdueFlag())) {
                overdueList.add(StickyModel.dataInstance(classwork));
            } else {
                //待提交
                pendingList.add(StickyModel.dataInstance(classwork));
            }
        }

        // The counts are fixed here; they change only when the list is rebuilt by the next load.
        StickyModel<OTClassworkModel> overdueHead = StickyModel.headInstance("已过期（" + overdueList.size() + "）");
        overdueHead.setSubItems(overdueList);
        overdueHead.setExpanded(false);
        StickyModel<OTClassworkModel> pendingHead = StickyModel.headInstance("待提交（" + pendingList.size() + "）");
        pendingHead.setSubItems(pendingList);
        pendingHead.setExpanded(true);

        list.add(overdueHead);
        list.add(pendingHead);
        // Only the two heads and the pending items go in the flat list, because overdueHead starts
        // collapsed and pendingHead starts expanded. The adapter inserts or removes sub-items on expand
        // and collapse, so the flat list must match each head's expanded flag.
        list.addAll(pendingList);
        // Replaces all rows, so any expand or collapse state from the previous load is reset to
        // these defaults.
        classworkAdapter.setNewData(list);
    }

    //  *************************************  API  ******************************************************
    private void getClassworkList(boolean isSilent) {
        // All three ids go to the server as they are, including -100 for an absent unit or course.
        Map<String, Object> map = new HashMap<>();
        map.put("semesterID", semesterID);
        map.put("courseID", courseID);
        map.put("syllabusTeachUnitID", syllabusTeachUnitID);
        // Silent refreshes skip both loading and endProgress so the two stay paired.
        if (!isSilent) mThis.loading();
        new ApiRequest<List<OTClassworkModel>>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(map)
                .response((resultCode, resultMsg, data) -> {
                    if (!isSilent) mThis.endProgress();
                    // On failure the sticky container is hidden and vLoadError, whose reload
                    // button retries, becomes the empty view.
                    if (CommonFunction.checkResult(mThis, resultCode, resultMsg, false)) {
                        // An empty success hides the sticky header, because there is no head to
                        // mirror, and shows the no-data view.
                        binding.classworkHeadContainer.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                        if (data.isEmpty()) {
                            classworkAdapter.setEmptyView(vNoData);
                            classworkAdapter.setNewData(null);
                        } else {
                            bindData(data);
                        }
                    } else {
                        binding.classworkHeadContainer.setVisibility(View.GONE);
                        classworkAdapter.setEmptyView(vLoadError);
                        classworkAdapter.setNewData(null);
                    }
                })
                .get(Urls.GET_MY_WORK_LIST);
    }

    // ****************************************  ADAPTER  **********************************************
    private static class ClassworkAdapter extends StickyAdapter<OTClassworkModel> {
        /**
         * Resolved once per adapter so each row binding only picks between two cached values.
         */
        private final Drawable tempSaveBackground, redoBackground;
        private final int tempSaveTextColor, redoTextColor;

        private ClassworkAdapter(Context context) {
            // The first layout is for head rows and the second is for data rows.
            super(R.layout.common_sticky_head_expandable, R.layout.ot_classwork_rv_classwork);
            tempSaveTextColor = ContextCompat.getColor(context, R.color.color_lime_green);
            redoTextColor = ContextCompat.getColor(context, R.color.color_deep_sky_blue);
            tempSaveBackground = ContextCompat.getDrawable(context, R.drawable.x_bg_lime_green_20_radius_tl_br_6dp);
            redoBackground = ContextCompat.getDrawable(context, R.drawable.x_bg_deep_sky_blue_20_radius_tl_br_6dp);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, CharSequence title, AbstractExpandableItem<StickyModel<OTClassworkModel>> item) {
            // The arrow shows only when the head has sub-items, so "已过期（0）" shows no arrow.
            helper.setText(R.id.head, title)
                    .setGone(R.id.expand, !item.getSubItems().isEmpty());
            MyImageView expand = helper.getView(R.id.expand);
            expand.setExpand(item.isExpanded());
        }

        @Override
        protected void convertData(BaseViewHolder helper, OTClassworkModel item, AbstractExpandableItem<StickyModel<OTClassworkModel>> pool) {
            // The done/all question count, such as "3/10", shows only for class or unit classwork,
            // not coursework; the overdue mark shows only when the overdue flag is set.
            helper.setText(R.id.title, OTUtils.createClassworkTitle(mContext, item, false))
                    .setText(R.id.time, CommonUtils.getShowStartAndEndDateMinute(item.getStartTime(), item.getEndTime()))
                    .setGone(R.id.count_area, !ClassworkType.课程作业.equals(item.getClassworkType()))
                    .setText(R.id.count, (item.getDoneQuestionCount() + "/" + item.getAllQuestionCount()))
                    .setGone(R.id.overdue, IsNotFlag.是.equals(item.getOverdueFlag()));
            TextView status = helper.getView(R.id.status);
            // Like the click handler, answerID 0 means no answer record, so no status label is
            // shown.
            status.setVisibility(item.getAnswerID() == 0 ? View.GONE : View.VISIBLE);
            status.setText(EnumUtil.getEnumName(item.getAnswerStatus()));
            // A temporarily saved answer (暂存) gets lime green; every other status gets sky blue.
            status.setTextColor(AnswerStatus.暂存.equals(item.getAnswerStatus()) ? tempSaveTextColor : redoTextColor);
            status.setBackground(AnswerStatus.暂存.equals(item.getAnswerStatus()) ? tempSaveBackground : redoBackground);
        }
    }
}
