/*
 * Shows this term's courses that have either wrong-answer questions or favourite questions. The
 * Serializable "type" extra chooses which set, and that choice drives the page title, the server
 * endpoints and the wording of the clear dialog. getCourseList fetches the courses through
 * OnlineTeachingDAL and keeps the full result in courseList, while search filters that list
 * locally without refetching. Tapping a course opens the answer page with request code 1203, and
 * returning with RESULT_OK triggers a silent reload. Long-pressing a course offers to clear its
 * questions, and a successful clear also reloads silently.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.data.remote.OnlineTeachingDAL;
import com.cylavik.eq.student.databinding.OtExerciseItemBinding;
import com.cylavik.eq.student.model.enums.OnlineTeachingType;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.span.SpanUtil;
import com.cylavik.eq.student.support.volley.VolleyUtil;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.dialog.base.BaseDialog;
import com.cylavik.eq.student.widget.dialog.base.OnClickListener;
import com.cylavik.eq.student.widget.dialog.bottom.BottomButtonDialog;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 错题本 / 收藏试题 课程列表页面
 */

public class OTExerciseBookActivity extends BaseActivity {
    // 该Activity的类对象
    private final static Class<OTExerciseBookActivity> mClass = OTExerciseBookActivity.class;

    /**
     * 绑定控件
     */
    private OtExerciseItemBinding binding;

    /**
     * Set as the adapter's empty view after every successful load; search swaps its text between
     * "no data" and "no results".
     */
    private View vNoData;               // 页面无数据或搜索无数据
    private View vLoadError;            // 加载失败

    /**
     * Both dialog fields are rebuilt each time they are shown, and any copy still showing is
     * dismissed first so two never stack.
     */
    private CenterConfirmDialog dialogCannotExercise;   // 提示无法测试的弹窗；
    private BottomButtonDialog dialogConfirmClear;      // 底部按钮弹窗，用于长按某个课程后弹出，提示是否清空这个课程；

    private BaseQuickAdapter<OTExerciseModel, BaseViewHolder> courseAdapter; // 课程列表的适配器

    /**
     * Decides between the error-book and favourite endpoints everywhere OTUtils.isErrorPractice is
     * checked.
     */
    private OnlineTeachingType type;
    /**
     * Full list from the last successful load, null before then; search reads it so filtering
     * never needs a network call.
     */
    private List<OTExerciseModel> courseList;
    /**
     * Stays null until the first IME search; convert also reads it to highlight matches in course
     * names.
     */
    private String searchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding is assigned ahead of super.onCreate because initView and initEvent dereference
        // binding fields.
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exercise_item);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 从答题页面返回
            case 1203:
                // 1203 matches the request code passed in onItemClick; the reload is silent
                // because only question counts are expected to change.
                if (RESULT_OK == resultCode) {
                    getCourseList(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void beforeInit() {
        type = (OnlineTeachingType) getIntent().getSerializableExtra("type");
        if (OTUtils.isErrorPractice(type)) {
            super.setPageTitle("本学期错题课程");
        }else{
            super.setPageTitle("本学期收藏试题课程");
        }
    }

    @Override
    protected void initView() {
        super.openSoftKeyboardChange();

        // Inflated with no parent because the adapter attaches it later as its empty view.
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);

        binding.item.setLayoutManager(new LinearLayoutManager(mThis));
        // Each row gets a divider inset by 16dp, including one after the last row.
        binding.item.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16.0F))
                .showLastDivider()
                .build());

        courseAdapter = new BaseQuickAdapter<OTExerciseModel, BaseViewHolder>(R.layout.ot_exercise_item_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, OTExerciseModel course) {
                // The part of the name matching searchContent is tinted tomato, and the second
                // line reads "共N道题" with the course's question count.
                helper.setText(R.id.name, StringUtil.searchString(mContext, course.getCourseName(), searchContent, R.color.color_tomato))
                        .setText(R.id.info, "共" + course.getQuestionQty() + "道题");
            }
        };
        courseAdapter.bindToRecyclerView(binding.item);

    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void initEvent() {
        binding.includeSearch.searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action filters, and returning false leaves the
                // editor's default handling in place.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    // searchContent must be stored before search() runs, since both search and
                    // convert read the field.
                    searchContent = v.getText().toString();
                    search();
                    mThis.hideSoftKeyboard();
                }
                return false;
            }
        });

        vLoadError.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload after a failure is not silent, so the loading indicator shows again.
                getCourseList(false);
            }
        });

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OTExerciseModel course = (OTExerciseModel) adapter.getItem(position);
                // A course with zero questions shows a notice instead of opening the answer page.
                if (course.getQuestionQty() == 0) {
                    showDialogCannotExercise(course.getCourseName());
                } else {
                    OTExerciseBookAnswerActivity.startActivity(mThis, 1203, course, type);
                }
            }
        });

        courseAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                OTExerciseModel course = (OTExerciseModel) adapter.getItem(position);
                showDialogConfirmClear(course.getCourseID(), course.getCourseName());
                // Returning true consumes the long press so the item click listener does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        getCourseList(false);
    }

    private void search() {
        ((TextView) vNoData.findViewById(R.id.no_data_text)).setText(StringUtil.isStringEmpty(searchContent) ? "暂无数据" : "没有找到结果");
        // Filters by substring, so an empty search matches every name and restores the whole list;
        // e.g. names "Math" and "Physics" with "th" leave only "Math". A null courseList yields an
        // empty list.
        List<OTExerciseModel> list = new ArrayList<>();
        if (courseList != null) {
            for (OTExerciseModel course : courseList) {
                if (course.getCourseName().contains(searchContent)) {
                    list.add(course);
                }
            }
        }
        courseAdapter.replaceData(list);
    }

    private void showDialogCannotExercise(String tip) {
        if (null != dialogCannotExercise && dialogCannotExercise.isShowing()) {
            dialogCannotExercise.dismiss();
        }
        // The dialog is built with the course name as its tip and "试题" as the subject word.
        dialogCannotExercise = OTUtils.createCannotExerciseDialog(mThis, tip, "试题");
        dialogCannotExercise.show();
    }

    private void showDialogConfirmClear(final int courseID, String courseName) {
        if (null != dialogConfirmClear && dialogConfirmClear.isShowing()) {
            dialogConfirmClear.dismiss();
        }
        // Title reads "确认要清空 <course name> 错题练习吗？" or "… 收藏吗？", with the name in tomato; courseID
        // is final so the button callback can capture it.
        dialogConfirmClear = ((BottomButtonDialog.Builder) new BottomButtonDialog.Builder(mThis).beginOption()
                .title(new SpanUtil(mThis).append("确认要清空 ").append(courseName).setForegroundColorRes(R.color.color_tomato).append((OTUtils.isErrorPractice(type) ? " 错题练习" : " 收藏") + "吗？")
                        .create()
                ).buttonOption()
                .addButtonRes("清空", R.color.color_tomato, new OnClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog) {
                        removeQuestion(courseID);
                    }
                })
                .endOption())
                .create();
        dialogConfirmClear.show();
    }

    /**
     * 获取课程列表；
     *
     * @param silence 是否静默加载（静默加载时不显示加载对话框）；
     */
    private void getCourseList(final boolean silence) {
        // silence is true for the reloads after answering and after clearing, so those refreshes
        // show no loading dialog.
        if (!silence) {
            mThis.loading();
        }
        VolleyUtil.ResultList<List<OTExerciseModel>> callback = new VolleyUtil.ResultList<List<OTExerciseModel>>() {
            @Override
            public void callBack(int result, String info, List<OTExerciseModel> data) {
                // The progress indicator is ended only when this call started one.
                if (!silence) {
                    mThis.endProgress();
                }
                if (CommonFunction.checkResult(mThis, result, info, false)) {
                    // On success, the adapter receives the full returned list; any search text
                    // still in the box is not reapplied here.
                    courseList = data;
                    // The empty view is chosen per outcome: "no data" on success, the reload view
                    // on failure.
                    courseAdapter.setEmptyView(vNoData);
                    if (data.isEmpty()) {
                        // setNewData(null) clears every row so the empty view becomes visible.
                        courseAdapter.setNewData(null);
                        return;
                    }
                    courseAdapter.replaceData(data);
                }else{
                    // On failure the rows are also cleared, and the error view's reload button
                    // calls getCourseList(false).
                    courseAdapter.setEmptyView(vLoadError);
                    courseAdapter.setNewData(null);
                }
            }
        };
        // Both branches share the same callback, so the handling is identical for the two course
        // types.
        if (OTUtils.isErrorPractice(type)) {
            OnlineTeachingDAL.getCourseListForErrorBook(getRequestTag(), getMenuStr(), callback);
        }else {
            OnlineTeachingDAL.getCourseListForFavorite(getRequestTag(), getMenuStr(), callback);
        }
    }

    private void removeQuestion(int courseID) {
        // Only the course ID is sent, so all of that course's questions are removed in one
        // request.
        Map<String, Object> params = new HashMap<>();
        params.put("courseID", courseID);
        // A submitting indicator covers the request and is ended in the callback before the result
        // is checked.
        mThis.submitting();
        VolleyUtil.ResultList callback = new VolleyUtil.ResultList() {
            @Override
            public void callBack(int result, String info, Object data) {
                mThis.endProgress();
                if (CommonFunction.checkResult(mThis, result, info)) {
                    // After a successful clear, the list is refetched silently to refresh the
                    // question counts.
                    getCourseList(true);
                }
            }
        };
        if (OTUtils.isErrorPractice(type)) {
            OnlineTeachingDAL.removeQuestionFromErrorBook(getRequestTag(), getMenuStr(), params, callback);
        }else {
            OnlineTeachingDAL.removeQuestionFromFavorite(getRequestTag(), getMenuStr(), params, callback);
        }
    }
}
