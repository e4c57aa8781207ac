/*
 * Shows a searchable, paged list of courses loaded from the server, and opens a course's detail
 * screen when a row is tapped. A search action, the reload button and initial data each restart at
 * page 1, while scrolling to the end requests the next page. The current page number lives in one
 * field, updated before each request and rolled back when a later page fails. The server's total
 * count decides whether more pages remain.
 */
package com.cylavik.eq.student.feature.open_course;

import android.content.Intent;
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
import com.cylavik.eq.student.databinding.CommonPageListBinding;
import com.cylavik.eq.student.model.base.ResultListModel;
import com.cylavik.eq.student.model.feature.open_course.OCCourseModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：公开课列表
 **/

public class OCCourseActivity extends BaseActivity {
    private static final Class<OCCourseActivity> mClass = OCCourseActivity.class;
    private CommonPageListBinding binding;
    private BaseQuickAdapter<OCCourseModel, BaseViewHolder> listAdapter;
    /**
     * Last submitted search text, sent with every page request and used to choose the wording of
     * the empty message.
     */
    private String searchContent;
    private View vNoData, vLoadError;
    /**
     * Page last requested. It is set before the request goes out and decremented again if a later
     * page fails.
     */
    private int pageIndex;

    public static void startActivity(BaseActivity activity) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so it already exists for anything
        // super.onCreate triggers.
        binding = DataBindingUtil.setContentView(this, R.layout.common_page_list);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        super.openSoftKeyboardChange();
    }

    @Override
    protected void initView() {
        binding.setSearchHint("课程名称/代码");
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        vLoadError = LayoutInflater.from(mThis).inflate(R.layout.include_load_error, null);
        binding.list.setLayoutManager(new LinearLayoutManager(mThis));
        binding.list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal).margin(ConvertUtil.dp2px(mThis, 16))
                .build());
        listAdapter = new BaseQuickAdapter<OCCourseModel, BaseViewHolder>(R.layout.oc_rv_item) {
            @Override
            protected void convert(BaseViewHolder helper, OCCourseModel item) {
                OCUtils.bindCourseInfo(helper.itemView, item);
            }
        };
        listAdapter.bindToRecyclerView(binding.list);
    }

    @Override
    protected void initEvent() {
        // Only the keyboard's search action restarts the list from page 1 with the current text.
        binding.mySearch.searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                searchContent = v.getText().toString();
                getOpenCourseList(setPageIndex(1));
                mThis.hideSoftKeyboard();
            }
            // Returning false leaves the editor action unconsumed.
            return false;
        });
        vLoadError.findViewById(R.id.reload).setOnClickListener(v -> getOpenCourseList(setPageIndex(1)));
        // Load-more bumps pageIndex first. Example: after page 2 it requests page 3.
        listAdapter.setOnLoadMoreListener(() -> getOpenCourseList(setPageIndex(pageIndex + 1)), binding.list);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            OCCourseModel model = (OCCourseModel) adapter.getItem(position);
            OCDetailActivity.startActivity(mThis, model);
        });
    }

    @Override
    protected void initData() {
        getOpenCourseList(setPageIndex(1));
    }

    @Override
    protected void afterInit() {

    }

    /**
     * Stores and returns the page so the call can be used inline as the request argument.
     */
    private int setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return pageIndex;
    }

    /**
     * The response uses this parameter, not the field, so its page-1 checks refer to the page this
     * request asked for.
     */
    private void getOpenCourseList(final int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("searchContent", searchContent);
        map.put("pageIndex", pageIndex);
        // Only the first page shows the blocking progress; later pages rely on the list's
        // load-more footer.
        if (1 == pageIndex) mThis.loading();
        new ApiRequest<ResultListModel<OCCourseModel>>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(map)
                .response((code, msg, result) -> {
                    if (1 == pageIndex) mThis.endProgress();
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        int totalCount = result.getTotalCount();
                        List<OCCourseModel> list = result.getList();
                        // An empty result clears the list and shows the no-data view, with
                        // different text depending on whether a search term was entered.
                        if (totalCount <= 0) {//没有查到数据
                            TextView noDataText = vNoData.findViewById(R.id.no_data_text);
                            noDataText.setText(StringUtil.isStringEmpty(searchContent) ? "暂无数据" : "没有找到结果");
                            listAdapter.setEmptyView(vNoData);
                            listAdapter.setNewData(null);
                        } else {//查到了数据
                            // Page 1 replaces old rows, while later pages append.
                            if (1 == pageIndex) listAdapter.setNewData(null);
                            listAdapter.addData(list);
                            // Example: total 25 with 10 rows per page; after pages 1 and 2 there
                            // are 20 rows, so more loading is allowed, and after page 3 there are
                            // 25, so loading ends and the footer is hidden.
                            if (totalCount > listAdapter.getData().size())
                                listAdapter.loadMoreComplete();
                            else listAdapter.loadMoreEnd(true);
                        }
                    } else {
                        if (1 == pageIndex) {//显示加载失败页面
                            listAdapter.setEmptyView(vLoadError);
                            listAdapter.setNewData(null);
                        } else {
                            // Rolls back the page so the next load-more retries the same page.
                            setPageIndex(pageIndex - 1);
                            listAdapter.loadMoreFail();
                        }
                    }
                }).get(Urls.GET_OPEN_COURSE_LIST);
    }
}
