/*
 * Shows a course's question-and-answer screen for one semester. It covers either the whole course
 * (unit ID -100) or a single teaching unit. The public-question tab is searchable and paged by the
 * adapter's load-more, while the my-questions tab loads one unpaged list and splits it into drafts
 * and submitted items. Extras read in beforeInit feed initView, initEvent and initData. The
 * whole-course path loads the unit list first, then binds a synthetic all-units entry, which in
 * turn loads both question lists. The fields syllabusTeachUnitID, searchContent and pageIndex
 * build every request, isUpRefresh tells each response whether to finish a pull-to-refresh or
 * close the progress indicator, and playingAudioViewer keeps at most one audio clip playing across
 * both lists.
 */
package com.cylavik.eq.student.feature.my_course;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.McAskQuestionBinding;
import com.cylavik.eq.student.model.base.ResultListModel;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.my_course.AskQuestionModel;
import com.cylavik.eq.student.model.feature.my_course.LearningCourseModel;
import com.cylavik.eq.student.model.feature.my_course.SyllabusTeachUnitModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.audio.AudioViewer;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.gallery.GalleryViewer;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MCAskQuestionActivity extends BaseActivity {
    private static final Class<MCAskQuestionActivity> mClass = MCAskQuestionActivity.class;
    private static final String ARG_SEMESTER_ID = "semester_id";
    private static final String ARG_COURSE = "course";
    /**
     * Intent extra keys shared by startActivity (which writes them) and beforeInit (which reads
     * them back).
     */
    private static final String ARG_UNIT_ID = "unit_id";
    private McAskQuestionBinding binding;
    private View vNoData;
    private View vLoadError;
    private BaseQuickAdapter<AskQuestionModel, BaseViewHolder> commonQuestionAdapter;
    private BaseQuickAdapter<AskQuestionModel, BaseViewHolder> tempQuestionAdapter;
    private BaseQuickAdapter<AskQuestionModel, BaseViewHolder> submitQuestionAdapter;
    // 数据
    private String semesterID;
    private LearningCourseModel course;
    /**
     * A value of -100 means no single unit, that is the whole course. It is also the ID given to
     * the synthetic all-units entry built in getTeachUnitList.
     */
    private int syllabusTeachUnitID;
    /**
     * Only filled on the whole-course path, by getTeachUnitList. It is serialized to JSON for the
     * unit chooser, whose trigger view is hidden when a specific unit was passed in.
     */
    private List<SyllabusTeachUnitModel> teachUnitList;
    private String searchContent;
    /**
     * Current public-list page, starting at 1. It is changed only through setPageIndex.
     */
    private int pageIndex;
    /**
     * Set by either pull-to-refresh listener just before its request. The next response reads it
     * to finish the refresh animation instead of closing the loading indicator, and then clears
     * it.
     */
    private boolean isUpRefresh;
    /**
     * The last audio view that started playing in either the public or the submitted list. It is
     * used to stop the previous clip when another starts, and to stop or release playback when the
     * screen stops or is destroyed.
     */
    private AudioViewer playingAudioViewer;
    /**
     * Starts at 0, so the first changeTab(1) call from initData is not skipped by the same-tab
     * guard and the tab styles get applied.
     */
    private int currentTabIndex;
    private CenterConfirmDialog deleteDialog;
    private CenterConfirmDialog revokeDialog;

    /**
     * Opens the screen for the whole course by passing the -100 unit sentinel.
     */
    public static void startActivity(BaseActivity activity, String semesterID, LearningCourseModel course) {
        startActivity(activity, semesterID, course, -100);
    }

    /**
     * The menu is copied into the intent before the extras are added, and onCreate reads it back
     * through getMenuFromIntent.
     */
    public static void startActivity(BaseActivity activity, String semesterID, LearningCourseModel course, int syllabusTeachUnitID) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_SEMESTER_ID, semesterID);
        intent.putExtra(ARG_COURSE, course);
        intent.putExtra(ARG_UNIT_ID, syllabusTeachUnitID);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the lists untouched.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // Request code 1211 comes from the status-bar ask button and 1212 from a draft's
                // edit button. Both only change the user's own questions, so only that list is
                // reloaded.
                case 1211:
                case 1212:
                    getMyQuestionList();
                    break;
                // Request code 1213 comes from the unit chooser. The picked unit arrives under the
                // "teach_unit" extra and is rebound, which reloads both lists.
                case 1213:
                    bindTeachUnit((SyllabusTeachUnitModel) data.getSerializableExtra("teach_unit"));
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and menu are set before super.onCreate, so they already exist when the base
        // setup runs.
        binding = DataBindingUtil.setContentView(this, R.layout.mc_ask_question);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        semesterID = intent.getStringExtra(ARG_SEMESTER_ID);
        course = (LearningCourseModel) intent.getSerializableExtra(ARG_COURSE);
        syllabusTeachUnitID = intent.getIntExtra(ARG_UNIT_ID, -100);
        // The -100 sentinel picks the course-wide title. Any real unit ID picks the unit title.
        super.setPageTitle(syllabusTeachUnitID == -100 ? "在线答疑" : "单元答疑");
    }

    @Override
    protected void initView() {
        super.openSoftKeyboardChange();
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);
        // When a fixed unit was passed in, the unit chooser row is hidden, so the unit cannot be
        // changed on this screen.
        if (syllabusTeachUnitID != -100) {
            binding.moduleUnit.setVisibility(View.GONE);
        }

        // 公共答疑
        binding.searchCommonQuestion.setSearchHint("提问内容/回复内容/编号");
        binding.commonQuestion.setLayoutManager(new LinearLayoutManager(mThis));
        binding.commonQuestion.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal).margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider().build());
        commonQuestionAdapter = new BaseQuickAdapter<AskQuestionModel, BaseViewHolder>(R.layout.mc_ask_question_rv_common) {
            @Override
            protected void convert(BaseViewHolder holder, AskQuestionModel item) {
                // The listener stops whatever clip is already playing before recording the new
                // one. This keeps playback to one clip across both list types.
                MCUtils.bindCommonQuestion(mContext, holder.itemView, item, new AudioViewer.OnAudioPlayListener() {
                    @Override
                    public void onStartPlay(AudioViewer audioViewer, int resId) {
                        if (playingAudioViewer != null && playingAudioViewer.isPlaying()) {
                            playingAudioViewer.stop();
                        }
                        playingAudioViewer = audioViewer;
                    }
                });
            }
        };
        commonQuestionAdapter.bindToRecyclerView(binding.commonQuestion);
        // Paging for the public list comes from the adapter's own load-more listener, so the
        // refresh layout's load-more is turned off.
        binding.commonQuestionRefresh.setEnableLoadMore(false);

        // 我的答疑-草稿
        binding.tempQuestion.setLayoutManager(new LinearLayoutManager(mThis));
        binding.tempQuestion.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal).margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider().build());
        tempQuestionAdapter = new BaseQuickAdapter<AskQuestionModel, BaseViewHolder>(R.layout.mc_ask_question_rv_temp) {
            @Override
            protected void convert(BaseViewHolder holder, AskQuestionModel item) {
                // A draft with no text hides its text view, and one with no images hides the image
                // grid.
                boolean hasImage = !item.getAskImageList().isEmpty();
                holder.setGone(R.id.question_content, StringUtil.isStringNotEmpty(item.getQuestionContent()))
                        .setText(R.id.question_content, item.getQuestionContent())
                        .setGone(R.id.ask_image, hasImage)
                        .addOnClickListener(R.id.edit)
                        .addOnClickListener(R.id.delete);
                if (hasImage) {
                    // 计算图片组件的真实宽度
                    int screenWidth = ConvertUtil.px2dp(mContext, DeviceUtil.getScreenWidth(mContext));
                    // Width arithmetic is done in dp. For example, a 360dp-wide screen gives 360 -
                    // 40 - 16 - 3 = 301dp for the three-column grid.
                    int totalWidth = screenWidth - 40 - 16 - 3;
                    GalleryViewer.builder(mContext, holder.getView(R.id.ask_image), 2)
                            .spanCount(3).totalWidth(totalWidth)
                            .showText(false)
                            .imageList(item.getAskImageList())
                            .build();
                }
            }
        };
        tempQuestionAdapter.bindToRecyclerView(binding.tempQuestion);
        // The empty views start disabled, so nothing shows before the first load.
        // bindMyQuestionList turns each one on only when its list comes back empty.
        tempQuestionAdapter.setEmptyView(R.layout.include_no_data_single_line);
        tempQuestionAdapter.isUseEmpty(false);

        // 我的答疑-已提交
        binding.submitQuestion.setLayoutManager(new LinearLayoutManager(mThis));
        binding.submitQuestion.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal).margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider().build());
        submitQuestionAdapter = new BaseQuickAdapter<AskQuestionModel, BaseViewHolder>(R.layout.mc_ask_question_rv_submit) {
            @Override
            protected void convert(BaseViewHolder holder, AskQuestionModel item) {
                MCUtils.bindSubmitQuestion(mContext, holder.itemView, item, new AudioViewer.OnAudioPlayListener() {
                    @Override
                    public void onStartPlay(AudioViewer audioViewer, int resId) {
                        if (playingAudioViewer != null && playingAudioViewer.isPlaying()) {
                            playingAudioViewer.stop();
                        }
                        playingAudioViewer = audioViewer;
                    }
                });
                holder.addOnClickListener(R.id.revoke);
            }
        };
        submitQuestionAdapter.bindToRecyclerView(binding.submitQuestion);
        submitQuestionAdapter.setEmptyView(R.layout.include_no_data_single_line);
        submitQuestionAdapter.isUseEmpty(false);
        // The my-questions list loads in one request, so its refresh layout has no load-more.
        binding.myQuestionRefresh.setEnableLoadMore(false);

        // The status-bar button creates a new question for the current unit. The result comes back
        // under request code 1211.
        super.addButtonToStatusBar(R.drawable.ico_ask_question, v ->
                MCAskQuestionEditActivity.startActivityForResult(mThis, 1211,
                        semesterID, course, syllabusTeachUnitID));
    }

    @Override
    protected void initEvent() {
        // The current unit list, including the all-units entry at index 0, is passed to the
        // chooser as JSON. The choice comes back under request code 1213.
        binding.moduleUnit.setOnClickListener(v ->
                MCChooseTeachUnitActivity.startActivityForResult(mThis, 1213,
                        GsonUtil.getGson().toJson(teachUnitList)));
        binding.commonQuestionTab.setOnClickListener(v -> changeTab(1));
        binding.myQuestionTab.setOnClickListener(v -> changeTab(2));
        // A new search starts again from page 1 with the typed text, and that text is kept for
        // later pages and refreshes. Returning false leaves the editor action unconsumed.
        binding.searchCommonQuestion.searchText.setOnEditorActionListener((view, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                searchContent = view.getText().toString();
                mThis.hideSoftKeyboard();
                getCommonQuestionList(setPageIndex(1));
            }
            return false;
        });
        // Reload on the error view restarts from page 1 with the current search and unit.
        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getCommonQuestionList(setPageIndex(1)));
        // Each load-more asks for the next page. setPageIndex advances the field first, so a
        // failed page can be rolled back in the response.
        commonQuestionAdapter.setOnLoadMoreListener(() ->
                getCommonQuestionList(setPageIndex(pageIndex + 1)), binding.commonQuestion);
        binding.commonQuestionRefresh.setOnRefreshListener(refreshLayout -> {
            isUpRefresh = true;
            getCommonQuestionList(setPageIndex(1));
        });
        binding.myQuestionRefresh.setOnRefreshListener(refreshLayout -> {
            isUpRefresh = true;
            getMyQuestionList();
        });
        // Drafts expose two child buttons, chosen by view ID. Edit returns under request code
        // 1212, and delete goes through a confirmation dialog.
        tempQuestionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AskQuestionModel item = (AskQuestionModel) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.edit:
                    MCAskQuestionEditActivity.startActivityForResult(mThis, 1212, item);
                    break;
                case R.id.delete:
                    showDeleteConfirmDialog(item.getAskQuestionID());
                    break;
            }
        });
        // Only the revoke button is registered on submitted items, so any child click here means
        // revoke.
        submitQuestionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AskQuestionModel item = (AskQuestionModel) adapter.getItem(position);
            showRevokeConfirmDialog(item.getAskQuestionID());
        });
    }

    @Override
    protected void initData() {
        // The public tab is shown first.
        changeTab(1);
        // Both branches end by loading both lists. On the whole-course path, getTeachUnitList does
        // it through bindTeachUnit once the unit list arrives.
        if (syllabusTeachUnitID == -100) {
            getTeachUnitList();
        } else {
            getCommonQuestionList(setPageIndex(1));
            getMyQuestionList();
        }
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback does not continue once the screen is no longer visible.
        if (playingAudioViewer != null && playingAudioViewer.isPlaying()) {
            playingAudioViewer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playingAudioViewer != null) {
            playingAudioViewer.onDestroy();
        }
    }

    /**
     * Switching units clears both the stored and the displayed search text before reloading.
     * Without this, an old keyword would filter the new unit's public list.
     */
    private void bindTeachUnit(SyllabusTeachUnitModel teachUnit) {
        syllabusTeachUnitID = teachUnit.getSyllabusTeachUnitID();
        binding.moduleUnitName.setText(teachUnit.getModuleUnitShowName());
        // 重置搜索条件，刷新列表数据
        searchContent = null;
        binding.searchCommonQuestion.searchText.setText(null);
        getCommonQuestionList(setPageIndex(1));
        getMyQuestionList();
    }

    /**
     * The index is 1 for public questions and 2 for my questions. A repeated tap on the active tab
     * does nothing.
     */
    private void changeTab(int index) {
        if (currentTabIndex == index) {
            return;
        }
        currentTabIndex = index;
        switch (currentTabIndex) {
            case 1:
                changeTabStyle(binding.commonQuestionText, binding.commonQuestionLine, binding.commonQuestionArea, true);
                changeTabStyle(binding.myQuestionText, binding.myQuestionLine, binding.myQuestionArea, false);
                break;
            case 2:
                changeTabStyle(binding.commonQuestionText, binding.commonQuestionLine, binding.commonQuestionArea, false);
                changeTabStyle(binding.myQuestionText, binding.myQuestionLine, binding.myQuestionArea, true);
                break;
        }
    }

    /**
     * setTextAppearance(int) exists only from API 23, so older devices keep their text appearance
     * and change only bold, underline and content visibility.
     */
    private void changeTabStyle(TextView tabText, View tabLine, View tabArea, boolean selected) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tabText.setTextAppearance(selected ? R.style.TextAppearance_Big : R.style.TextAppearance_Gray);
        }
        tabText.getPaint().setFakeBoldText(selected);
        tabLine.setVisibility(selected ? View.VISIBLE : View.GONE);
        tabArea.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    /**
     * If a delete dialog is already showing, the call returns early, so quick double taps do not
     * stack dialogs. The ID is captured by the confirm callback.
     */
    private void showDeleteConfirmDialog(int askQuestionID) {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            return;
        }
        deleteDialog = new CenterConfirmDialog.Builder(mThis)
                .beginOption()
                .title("确认要删除该提问吗？")
                .btnConfirm(dialog -> deleteQuestion(askQuestionID))
                .endOption()
                .create();
        deleteDialog.show();
    }

    /**
     * This guards against stacked dialogs in the same way as delete, but calls revokeQuestion on
     * confirm.
     */
    private void showRevokeConfirmDialog(int askQuestionID) {
        if (revokeDialog != null && revokeDialog.isShowing()) {
            return;
        }
        revokeDialog = new CenterConfirmDialog.Builder(mThis)
                .beginOption()
                .title("确认要撤回该提问吗？")
                .btnConfirm(dialog -> revokeQuestion(askQuestionID))
                .endOption()
                .create();
        revokeDialog.show();
    }

    /**
     * Drafts go to the temp list, and awaiting-reply or replied items go to the submitted list.
     * Items with any other status appear in neither. Each list's empty view is enabled only when
     * that list ends up empty.
     */
    private void bindMyQuestionList(List<AskQuestionModel> questionList) {
        List<AskQuestionModel> tempQuestionList = new ArrayList<>();
        List<AskQuestionModel> submitQuestionList = new ArrayList<>();
        for (AskQuestionModel item : questionList) {
            switch (item.getAskStatus()) {
                case 草稿:
                    tempQuestionList.add(item);
                    break;
                case 待回复:
                case 已回复:
                    submitQuestionList.add(item);
                    break;
            }
        }
        tempQuestionAdapter.replaceData(tempQuestionList);
        submitQuestionAdapter.replaceData(submitQuestionList);
        tempQuestionAdapter.isUseEmpty(tempQuestionList.isEmpty());
        submitQuestionAdapter.isUseEmpty(submitQuestionList.isEmpty());
    }

    /**
     * Stores the page and returns it, so a caller can update the field and pass the value in one
     * expression.
     */
    private int setPageIndex(int index) {
        pageIndex = index;
        return pageIndex;
    }

    private void getTeachUnitList() {
        Map params = new HashMap<>();
        params.put("semesterID", semesterID);
        params.put("courseID", course.getCourseID());
        mThis.loading();
        new ApiRequest<List<SyllabusTeachUnitModel>>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, data) -> {
                    mThis.endProgress();
                    // On success with an empty list, the whole screen shows an error. Otherwise
                    // the list is sorted, the all-units entry is prepended, and that entry is
                    // bound.
                    if (CommonFunction.checkResult(mThis, code, message, false)) {
                        if (data.isEmpty()) {
                            mThis.loadError("该课程没有教学单元，请联系老师！");
                        } else {
                            teachUnitList = data;
                            // Sorting is by module order first, then unit order within a module.
                            // For example, (module 1, unit 3) against (module 1, unit 2) gives a
                            // module diff of 0, then 3 - 2 = 1, so unit 2 comes first.
                            Collections.sort(teachUnitList, (t1, t2) -> {
                                int diff = t1.getModuleSortNUM() - t2.getModuleSortNUM();
                                if (diff == 0) {
                                    diff = t1.getSortNUM() - t2.getSortNUM();
                                }
                                return diff;
                            });
                            // 添加【全部】模块
                            SyllabusTeachUnitModel all = new SyllabusTeachUnitModel();
                            all.setSyllabusTeachUnitID(-100);
                            all.setUnitName("全部教学单元");
                            all.setSyllabusTeachModuleID(-100);
                            all.setModuleName("全部模块");
                            all.setReleaseFlag(IsNotFlag.是);
                            teachUnitList.add(0, all);
                            bindTeachUnit(all);
                        }
                    } else {
                        mThis.loadError(message);
                    }
                }).get(Urls.GET_COURSE_MODULE_TEACH_UNIT_LIST);
    }

    /**
     * The parameter shadows the pageIndex field, so the response callback works with the page this
     * request asked for, not any later value of the field.
     */
    private void getCommonQuestionList(int pageIndex) {
        Map params = new HashMap<>();
        params.put("semesterID", semesterID);
        params.put("courseID", course.getCourseID());
        params.put("syllabusTeachUnitID", syllabusTeachUnitID);
        params.put("searchContent", searchContent);
        params.put("pageIndex", pageIndex);
        // The blocking loading indicator appears only for a fresh first page. Pull-to-refresh has
        // its own animation, and later pages use the adapter's footer.
        if (pageIndex == 1 && !isUpRefresh) {
            mThis.loading();
        }
        new ApiRequest<ResultListModel<AskQuestionModel>>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, data) -> {
                    boolean success = CommonFunction.checkResult(mThis, code, message, false);
                    if (isUpRefresh) {
                        isUpRefresh = false;
                        binding.commonQuestionRefresh.finishRefresh(success);
                    } else if (pageIndex == 1) {
                        mThis.endProgress();
                    }
                    if (success) {
                        int totalCount = data.getTotalCount();
                        List<AskQuestionModel> itemList = data.getList();
                        // A total of 0 or less shows the no-data view and clears the list.
                        if (totalCount <= 0) {
                            commonQuestionAdapter.setEmptyView(vNoData);
                            commonQuestionAdapter.setNewData(null);
                        } else {
                            // Page 1 replaces the list and scrolls to the top, while later pages
                            // append to it.
                            if (pageIndex == 1) {
                                commonQuestionAdapter.setNewData(null);
                                binding.commonQuestion.scrollToPosition(0);
                            }
                            commonQuestionAdapter.addData(itemList);
                            // 检测是否请求完所有数据
                            if (totalCount > commonQuestionAdapter.getData().size()) {
                                commonQuestionAdapter.loadMoreComplete();
                            } else {
                                commonQuestionAdapter.loadMoreEnd(true);
                            }
                        }
                    } else if (pageIndex == 1) {
                        commonQuestionAdapter.setEmptyView(vLoadError);
                        commonQuestionAdapter.setNewData(null);
                    } else {
                        setPageIndex(pageIndex - 1);
                        commonQuestionAdapter.loadMoreFail();
                    }
                }).get(Urls.GET_COMMON_COURSE_QUESTION_LIST);
    }

    /**
     * Loads every question of the current user for the unit, with no paging or search. The whole
     * result is rebuilt by bindMyQuestionList each time.
     */
    private void getMyQuestionList() {
        Map params = new HashMap<>();
        params.put("semesterID", semesterID);
        params.put("courseID", course.getCourseID());
        params.put("syllabusTeachUnitID", syllabusTeachUnitID);
        if (!isUpRefresh) {
            mThis.loading();
        }
        new ApiRequest<List<AskQuestionModel>>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, data) -> {
                    boolean success = CommonFunction.checkResult(mThis, code, message, false);
                    if (isUpRefresh) {
                        isUpRefresh = false;
                        binding.myQuestionRefresh.finishRefresh(success);
                    } else {
                        mThis.endProgress();
                    }
                    // On failure the previous draft and submitted lists stay as they were.
                    if (success) {
                        bindMyQuestionList(data);
                    }
                }).get(Urls.GET_MY_COURSE_QUESTION_LIST);
    }

    /**
     * After a successful delete, the user's list is reloaded, which drops the draft from the
     * display.
     */
    private void deleteQuestion(int askQuestionID) {
        Map params = new HashMap<>();
        params.put("askQuestionID", askQuestionID);
        mThis.submitting();
        new ApiRequest<Object>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, data) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, message)) {
                        getMyQuestionList();
                    }
                }).post(Urls.DELETE_ASK_QUESTION);
    }

    /**
     * After a successful revoke, the user's list is reloaded, so the item moves out of the
     * submitted list into whichever group its new status belongs to.
     */
    private void revokeQuestion(int askQuestionID) {
        Map params = new HashMap<>();
        params.put("askQuestionID", askQuestionID);
        mThis.submitting();
        new ApiRequest<Object>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, data) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, message)) {
                        getMyQuestionList();
                    }
                }).post(Urls.REVOKE_ASK_QUESTION);
    }

}
