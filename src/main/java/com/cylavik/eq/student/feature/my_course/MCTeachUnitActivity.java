/*
 * Shows the teaching materials of one teaching unit of a course in a semester, and lets the
 * student switch units or open unit work, practice, questions and info. The unit list is fetched
 * first and sorted by module order, then unit order. The first released unit is bound, which
 * triggers a second request for its materials. The materials are split into four lists: Word
 * lesson plans, slides, videos and other files. Picking another unit, or returning from any
 * material viewer with RESULT_OK and data, re-requests the materials. The teachUnit field is set
 * only after the first load, and most click handlers read it.
 */
package com.cylavik.eq.student.feature.my_course;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.McTeachUnitBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.feature.common.TransWebViewActivity;
import com.cylavik.eq.student.feature.online_teaching.OTClassworkActivity;
import com.cylavik.eq.student.feature.online_teaching.OTExercisePracticeAnswerActivity;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.my_course.CourseTeachMaterialDtlModel;
import com.cylavik.eq.student.model.feature.my_course.LearningCourseModel;
import com.cylavik.eq.student.model.feature.my_course.MCVideoModel;
import com.cylavik.eq.student.model.feature.my_course.SyllabusTeachUnitModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MCTeachUnitActivity extends BaseActivity {
    /**
     * Target class for the launch Intent built in startActivity.
     */
    private static final Class<MCTeachUnitActivity> mClass = MCTeachUnitActivity.class;
    /**
     * Extra keys written by startActivity and read back in beforeInit, so the two must stay
     * identical.
     */
    private static final String ARG_SEMESTER_ID = "semester_id";
    private static final String ARG_COURSE = "course";

    public static final String RESULT_ATTACHMENT_INDEX = "attachment_index";
    public static final String RESULT_VIDEO_PLAY_TIME = "video_play_time";

    /**
     * Copies the caller's menu into the Intent before the extras; getMenuFromIntent in onCreate
     * reads it back, and mMenu is later used for web view menus and request headers.
     */
    public static void startActivity(BaseActivity sourceActivity, String semesterID, LearningCourseModel course) {
        Intent intent = new Intent(sourceActivity, mClass);
        sourceActivity.setMenuToIntent(intent);
        intent.putExtra(ARG_SEMESTER_ID, semesterID);
        intent.putExtra(ARG_COURSE, course);
        sourceActivity.startActivity(intent);
    }

    private McTeachUnitBinding binding;
    private BaseQuickAdapter<CourseTeachMaterialDtlModel, BaseViewHolder> wordAdapter;
    private BaseQuickAdapter<CourseTeachMaterialDtlModel, BaseViewHolder> pptAdapter;
    private BaseQuickAdapter<CourseTeachMaterialDtlModel, BaseViewHolder> videoAdapter;
    private BaseQuickAdapter<CourseTeachMaterialDtlModel, BaseViewHolder> otherAdapter;
    private String semesterID;
    private LearningCourseModel course;
    /**
     * Unit list sorted as returned by getModuleUnitList; it is serialized to JSON for the unit
     * picker.
     */
    private List<SyllabusTeachUnitModel> teachUnitList;
    /**
     * Currently displayed unit; it stays null until the first unit load succeeds, and
     * getMaterialList and the unit buttons dereference it.
     */
    private SyllabusTeachUnitModel teachUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflates the layout through data binding; all views in this screen are reached through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.mc_teach_unit);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("教学单元");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        semesterID = intent.getStringExtra(ARG_SEMESTER_ID);
        // The course is read with getSerializableExtra, so the model passed to startActivity must
        // be put as a Serializable.
        course = (LearningCourseModel) intent.getSerializableExtra(MCTeachUnitActivity.ARG_COURSE);
    }

    @Override
    protected void initView() {
        // All four lists use the same setup: a vertical layout, a divider inset by 16dp on the
        // side and one item layout filled by MCUtils.bindMaterial.
        binding.materialWord.setLayoutManager(new LinearLayoutManager(mThis));
        binding.materialWord.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal).margin(ConvertUtil.dp2px(mThis, 16.0F)).build());
        (wordAdapter = new BaseQuickAdapter<CourseTeachMaterialDtlModel, BaseViewHolder>(R.layout.mc_teach_unit_rv_material) {
            @Override
            protected void convert(BaseViewHolder helper, CourseTeachMaterialDtlModel item) {
                MCUtils.bindMaterial(mContext, helper.itemView, item);
            }
        }).bindToRecyclerView(binding.materialWord);
        wordAdapter.setEmptyView(R.layout.include_no_data_single_line);
        // The empty view is registered but turned off, so "no data" does not show before the first
        // load; bindMaterialList turns it on only for lists that come back empty.
        wordAdapter.isUseEmpty(false);

        binding.materialPpt.setLayoutManager(new LinearLayoutManager(mThis));
        binding.materialPpt.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal).margin(ConvertUtil.dp2px(mThis, 16.0F)).build());
        (pptAdapter = new BaseQuickAdapter<CourseTeachMaterialDtlModel, BaseViewHolder>(R.layout.mc_teach_unit_rv_material) {
            @Override
            protected void convert(BaseViewHolder helper, CourseTeachMaterialDtlModel item) {
                MCUtils.bindMaterial(mContext, helper.itemView, item);
            }
        }).bindToRecyclerView(binding.materialPpt);
        pptAdapter.setEmptyView(R.layout.include_no_data_single_line);
        pptAdapter.isUseEmpty(false);

        binding.materialVideo.setLayoutManager(new LinearLayoutManager(mThis));
        binding.materialVideo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal).margin(ConvertUtil.dp2px(mThis, 16.0F)).build());
        (videoAdapter = new BaseQuickAdapter<CourseTeachMaterialDtlModel, BaseViewHolder>(R.layout.mc_teach_unit_rv_material) {
            @Override
            protected void convert(BaseViewHolder helper, CourseTeachMaterialDtlModel item) {
                MCUtils.bindMaterial(mContext, helper.itemView, item);
            }
        }).bindToRecyclerView(binding.materialVideo);
        videoAdapter.setEmptyView(R.layout.include_no_data_single_line);
        videoAdapter.isUseEmpty(false);

        binding.materialOther.setLayoutManager(new LinearLayoutManager(mThis));
        binding.materialOther.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal).margin(ConvertUtil.dp2px(mThis, 16.0F)).build());
        (otherAdapter = new BaseQuickAdapter<CourseTeachMaterialDtlModel, BaseViewHolder>(R.layout.mc_teach_unit_rv_material) {
            @Override
            protected void convert(BaseViewHolder helper, CourseTeachMaterialDtlModel item) {
                MCUtils.bindMaterial(mContext, helper.itemView, item);
            }
        }).bindToRecyclerView(binding.materialOther);
        otherAdapter.setEmptyView(R.layout.include_no_data_single_line);
        otherAdapter.isUseEmpty(false);
    }

    @Override
    protected void initEvent() {
        binding.moduleUnit.setOnClickListener(v -> {
            // Opens the unit picker with request code 1213, passing the whole sorted unit list as
            // JSON; the chosen unit comes back in onActivityResult.
            MCChooseTeachUnitActivity.startActivityForResult(mThis, 1213, GsonUtil.getGson().toJson(teachUnitList));
        });
        binding.unitInfo.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("syllabusTeachUnitID", teachUnit.getSyllabusTeachUnitID());
            CommonUtils.redirectToWebViewUrl(mThis, Urls.WebViewUrl.UNIT_INFO, "单元信息", mMenu, params);
        });
        // Word, slide and other-file taps open the item in MCWebViewActivity with codes 1204, 1205
        // and 1207; all of them lead to the same material reload on return.
        wordAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseTeachMaterialDtlModel item = (CourseTeachMaterialDtlModel) adapter.getItem(position);
            MCWebViewActivity.startActivityForResult(mThis, 1204, item, position);
        });
        pptAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseTeachMaterialDtlModel item = (CourseTeachMaterialDtlModel) adapter.getItem(position);
            MCWebViewActivity.startActivityForResult(mThis, 1205, item, position);
        });
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Builds a playlist of every video in the adapter, in display order, so that the
            // tapped position indexes the same item in the player's list.
            List<CourseTeachMaterialDtlModel> data = videoAdapter.getData();
            List<MCVideoModel> videoList = new ArrayList<>();
            for (CourseTeachMaterialDtlModel material : data) {
                videoList.add(material.getVideo());
            }
            MCVideoPlayerActivity.startActivityForResult(mThis, 1206, (ArrayList<MCVideoModel>) videoList, position);
        });
        otherAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseTeachMaterialDtlModel item = (CourseTeachMaterialDtlModel) adapter.getItem(position);
            MCWebViewActivity.startActivityForResult(mThis, 1207, item, position);
        });

        binding.unitClasswork.setOnClickListener(v -> {
            // App.useWebView decides whether unit work opens as a web page or as the native
            // classwork screen; both receive the same semester, course and unit IDs.
            if (App.useWebView()) {
                gotoWebView("单元作业", Urls.WEB_VIEW_URL_CLASSWORK, semesterID, course.getCourseID(), teachUnit.getSyllabusTeachUnitID());
            } else {
                OTClassworkActivity.startActivity(mThis, semesterID, course.getCourseID(), teachUnit.getSyllabusTeachUnitID());
            }
        });
        // Asking a question passes the whole course model rather than only its ID.
        binding.unitQuestion.setOnClickListener(v -> MCAskQuestionActivity.startActivity(mThis, semesterID, course, teachUnit.getSyllabusTeachUnitID()));
        binding.unitPractice.setOnClickListener(v -> {
            // Practice follows the same web-or-native choice; the native screen also needs the
            // course and unit names.
            if (App.useWebView()) {
                gotoWebView("单元练习", Urls.WEB_VIEW_URL_SERIAL_PRACTICE, semesterID, course.getCourseID(), teachUnit.getSyllabusTeachUnitID());
            } else {
                OTExercisePracticeAnswerActivity.startActivity(mThis, semesterID, course.getCourseID(), course.getCourseName(), teachUnit.getSyllabusTeachUnitID(), teachUnit.getUnitName());
            }
        });
    }

    @Override
    protected void initData() {
        getModuleUnitList();
    }

    @Override
    protected void afterInit() {

    }

    /**
     * Builds the web page address as the base URL, a slash and the menu code, then appends the
     * semester, course and unit IDs as query parameters. For example, a semester "S1", course 5
     * and unit 9 give three parameters added after ".../<menuCode>".
     */
    private void gotoWebView(String title, Urls.Url url, String semesterID, int courseID, int unitID) {
        Map<String, Object> params = new HashMap<>();
        params.put("semesterID", semesterID);
        params.put("courseID", courseID);
        params.put("syllabusTeachUnitID", unitID);
        String menu = CommonUtils.getMenuCode(mMenu);
        String urlString = StringUtil.appendUrlParams(url + "/" + menu, params);
        TransWebViewActivity.startActivity(mThis, title, urlString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that return RESULT_OK and carry data are handled; a cancelled picker or
        // viewer leaves the current unit and lists unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1213:
                    // The picker returns the chosen unit under the "teach_unit" key; binding it
                    // replaces the current unit and reloads its materials.
                    SyllabusTeachUnitModel teachUnit = (SyllabusTeachUnitModel) data.getSerializableExtra("teach_unit");
                    bindModuleUnit(teachUnit);
                    break;
                case 1204:
                case 1205:
                case 1206:
                case 1207:
                    // Returning from any material viewer, including the video player, re-requests
                    // the current unit's materials.
                    getMaterialList();
                    break;
            }
        }
    }

    private void bindModuleUnit(SyllabusTeachUnitModel teachUnit) {
        // The field must be assigned before getMaterialList, because that request reads the unit
        // ID from this.teachUnit.
        this.teachUnit = teachUnit;
        binding.moduleUnitName.setText(teachUnit.getModuleUnitShowName());
        getMaterialList();
    }

    /**
     * Partitions the materials by type into four new lists. The three Word types share one list,
     * and any type not matched by these cases is dropped from display.
     */
    private void bindMaterialList(List<CourseTeachMaterialDtlModel> materialList) {
        List<CourseTeachMaterialDtlModel> wordList = new ArrayList<>();
        List<CourseTeachMaterialDtlModel> pptList = new ArrayList<>();
        List<CourseTeachMaterialDtlModel> videoList = new ArrayList<>();
        List<CourseTeachMaterialDtlModel> otherList = new ArrayList<>();
        for (CourseTeachMaterialDtlModel material : materialList) {
            switch (material.getMaterialType()) {
                case 理论教案_Word:
                case 实践教案_Word:
                case 实验教案_Word:
                    wordList.add(material);
                    break;
                case 课件_PPT:
                    pptList.add(material);
                    break;
                case 在线视频:
                    videoList.add(material);
                    break;
                case 其他资料:
                    otherList.add(material);
                    break;
                default:
                    break;
            }
        }
        // Only the Word list sorts by type first, because it mixes three types; the other lists
        // hold one type each, so ordering by sort number alone is enough.
        sortMaterial(wordList, true);
        sortMaterial(pptList, false);
        sortMaterial(videoList, false);
        sortMaterial(otherList, false);

        // Each adapter's data is replaced wholesale. Each empty view is then enabled only when its
        // list ended up empty, so an emptied list shows the single-line placeholder.
        wordAdapter.replaceData(wordList);
        pptAdapter.replaceData(pptList);
        videoAdapter.replaceData(videoList);
        otherAdapter.replaceData(otherList);

        wordAdapter.isUseEmpty(wordList.isEmpty());
        pptAdapter.isUseEmpty(pptList.isEmpty());
        videoAdapter.isUseEmpty(videoList.isEmpty());
        otherAdapter.isUseEmpty(otherList.isEmpty());
    }

    private void sortMaterial(List<CourseTeachMaterialDtlModel> materialList, boolean byType) {
        // Enum compareTo orders by declaration order. When byType is true the type decides first,
        // and the sort number breaks ties. For example, two items of the same type with sort
        // numbers 2 and 5 give 2 - 5 = -3, so the first goes first. Collections.sort is stable, so
        // equal keys keep the server's order.
        Collections.sort(materialList, (o1, o2) -> {
            int typeCompare = o1.getMaterialType().compareTo(o2.getMaterialType());
            if (byType) {
                if (typeCompare != 0) {
                    return typeCompare;
                }
            }
            return o1.getSortNum() - o2.getSortNum();
        });
    }

    /**
     * Returns the first unit, in the already sorted order, whose release flag equals 是. It returns
     * null when none is released, and the caller then shows an error instead of binding a unit.
     */
    private SyllabusTeachUnitModel findFirstReleasedTeachUnit(List<SyllabusTeachUnitModel> teachUnitList) {
        for (SyllabusTeachUnitModel teachUnit : teachUnitList) {
            // Calling equals on the constant keeps a null release flag from throwing; such a unit
            // is simply skipped.
            if (IsNotFlag.是.equals(teachUnit.getReleaseFlag())) {
                return teachUnit;
            }
        }
        return null;
    }

    /**
     * Loads the course's modules and units for this semester. It shows the progress indicator
     * before the request and ends it as the first step of the response.
     */
    private void getModuleUnitList() {
        Map<String, Object> params = new HashMap<>();
        params.put("semesterID", semesterID);
        params.put("courseID", course.getCourseID());

        mThis.loading();
        new ApiRequest<List<SyllabusTeachUnitModel>>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, result) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, message, false)) {
                        // An empty successful result is treated as a load error with its own
                        // message, so bindModuleUnit is never reached without a unit.
                        if (result.isEmpty()) {
                            mThis.loadError("该课程暂无模块和教学单元，请联系老师！");
                            return;
                        }
                        this.teachUnitList = result;
                        // Sorts by module sort number, then unit sort number. For example, units
                        // (module 1, unit 2), (module 1, unit 1) and (module 2, unit 0) end up as
                        // (1,1), (1,2), (2,0).
                        Collections.sort(teachUnitList, (o1, o2) -> {
                            int compare1 = o1.getModuleSortNUM() - o2.getModuleSortNUM();
                            if (compare1 != 0) {
                                return compare1;
                            }
                            return o1.getSortNUM() - o2.getSortNUM();
                        });
                        // This local variable shadows the field; the field is only set inside
                        // bindModuleUnit.
                        SyllabusTeachUnitModel teachUnit = findFirstReleasedTeachUnit(teachUnitList);
                        if (teachUnit == null) {
                            mThis.loadError("该课程没有已发布的教学单元，请联系老师！");
                            return;
                        }
                        // Binding the first released unit chains into getMaterialList, so the
                        // first screen load makes two requests in sequence.
                        bindModuleUnit(teachUnit);
                    } else {
                        // A failed check shows the server message through loadError instead of
                        // leaving an empty screen.
                        mThis.loadError(message);
                    }
                })
                .get(Urls.GET_COURSE_MODULE_TEACH_UNIT_LIST);
    }

    /**
     * Requests the materials of the current unit; teachUnit must already be set. Callers are
     * bindModuleUnit and the viewer results in onActivityResult.
     */
    private void getMaterialList() {
        Map<String, Object> params = new HashMap<>();
        params.put("semesterID", semesterID);
        params.put("courseID", course.getCourseID());
        params.put("syllabusTeachUnitID", teachUnit.getSyllabusTeachUnitID());
        // The platform parameter is sent as a fixed value with every material request.
        params.put("platform", 2);

        mThis.loading();
        new ApiRequest<List<CourseTeachMaterialDtlModel>>() {
        }
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, result) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, message, false)) {
                        // A successful result replaces all four lists at once through
                        // bindMaterialList; a failure shows the message and leaves the previous
                        // lists in the adapters.
                        bindMaterialList(result);
                    } else {
                        mThis.loadError(message);
                    }
                })
                .get(Urls.GET_STU_MATERIAL_ATTACHMENT_LIST);
    }
}
