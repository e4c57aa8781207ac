/*
 * Shows one course passed in through the intent, with two tabs that switch between an introduction
 * area and a unit list. The unit list is fetched once by course ID and shown as collapsible unit
 * headers, each with its videos sorted by sort number. Tapping a video opens the player with that
 * unit's whole sorted list, starting at the tapped video, using a per-unit map built while the
 * list is created. changeActivated tracks which tab and area are showing, and both fields must be
 * set before it is first called.
 */
package com.cylavik.eq.student.feature.open_course;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.OcDetailBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.feature.common.VideoPlayerActivity;
import com.cylavik.eq.student.model.feature.open_course.OCCourseModel;
import com.cylavik.eq.student.model.feature.open_course.OCUnitModel;
import com.cylavik.eq.student.model.feature.open_course.OCVideoModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.span.SpanUtil;
import com.cylavik.eq.student.support.sticky.StickyAdapter;
import com.cylavik.eq.student.support.sticky.StickyModel;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.widget.MyImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：公开课详情
 **/

public class OCDetailActivity extends BaseActivity {
    private static final String ARG_OPEN_COURSE = "open_course";
    private static final Class<OCDetailActivity> mClass = OCDetailActivity.class;
    private OcDetailBinding binding;
    private OCCourseModel openCourse;
    /**
     * Sorted video lists keyed by unit ID. The same list objects back the row items, so indexOf in
     * the click handler finds the tapped video.
     */
    private SparseArray<List<OCVideoModel>> unitVideoArray;
    /**
     * Currently active tab and its area. changeActivated swaps both and requires them to be
     * non-null.
     */
    private View vActivatedTab, vActivatedArea, vNoData;
    private UnitVideoAdapter unitVideoAdapter;

    public static void startActivity(BaseActivity activity, OCCourseModel model) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_OPEN_COURSE, model);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.oc_detail);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("课程详情");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        openCourse = (OCCourseModel) getIntent().getSerializableExtra(ARG_OPEN_COURSE);
    }

    @Override
    protected void initView() {
        vNoData = LayoutInflater.from(mThis).inflate(R.layout.include_no_data_no_refresh, null);
        binding.unitVideo.setLayoutManager(new LinearLayoutManager(mThis));
        binding.unitVideo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal).margin(ConvertUtil.dp2px(mThis, 16))
                .showLastDivider().build());
        unitVideoAdapter = new UnitVideoAdapter();
        unitVideoAdapter.bindToRecyclerView(binding.unitVideo);
    }

    @Override
    protected void initEvent() {
        binding.courseIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already active tab does nothing.
                if (vActivatedTab == v) return;
                changeActivated(binding.courseIntro, binding.introArea);
            }
        });

        binding.courseUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vActivatedTab == v) return;
                changeActivated(binding.courseUnit, binding.unitArea);
            }
        });

        unitVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StickyModel<OCVideoModel> model = (StickyModel<OCVideoModel>) adapter.getItem(position);
                // a STICKY_HEAD row is a unit header
                if (StickyModel.STICKY_HEAD == adapter.getItemViewType(position)) {
                    // Toggles the unit's videos without animation.
                    if (model.isExpanded()) adapter.collapse(position, false);
                    else adapter.expand(position, false);
                } else {
                    OCVideoModel dataModel = model.getData();
                    // Looks up the tapped video's unit so the player can move through the whole
                    // unit, starting at this video's index.
                    List<OCVideoModel> videoModelList = unitVideoArray.get(dataModel.getCourseUnitID());
                    VideoPlayerActivity.startActivity(mThis, (ArrayList) OCUtils.convertToAliyunVideo(videoModelList),
                            videoModelList.indexOf(dataModel));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Seeds the active pair so changeActivated has non-null views to deactivate; the call then
        // leaves the unit tab active and its area visible.
        vActivatedTab = binding.courseUnit;
        vActivatedArea = binding.unitArea;
        changeActivated(binding.courseUnit, binding.unitArea);
        OCUtils.bindCourseInfo(binding.detail.courseInfo, openCourse);
        // A non-empty introduction is prefixed with text drawn in colour 0, which is fully
        // transparent, so it takes up space without being seen. An empty one shows a centred
        // placeholder.
        if (StringUtil.isStringNotEmpty(openCourse.getIntroduction()))
            binding.intro.setText(new SpanUtil(mThis).append("缩进").setForegroundColor(0)
                    .append(openCourse.getIntroduction()).create());
        else {
            binding.intro.setText("暂无简介");
            binding.intro.setGravity(Gravity.CENTER);
        }
        getUnitAndVideo();
    }

    @Override
    protected void afterInit() {

    }

    /**
     * Deactivates and hides the old pair before activating and showing the new one.
     */
    private void changeActivated(View vNewActivatedTab, View vNewActivatedArea) {
        vActivatedTab.setActivated(false);
        vActivatedArea.setVisibility(View.GONE);
        vActivatedTab = vNewActivatedTab;
        vActivatedArea = vNewActivatedArea;
        vActivatedTab.setActivated(true);
        vActivatedArea.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the video map on every call, so the map and the returned rows always describe the
     * same result.
     */
    private List<StickyModel<OCVideoModel>> createUnitVideoList(List<OCUnitModel> unitList) {
        unitVideoArray = new SparseArray<>();
        List<StickyModel<OCVideoModel>> modelList = new ArrayList<>();
        for (OCUnitModel unit : unitList) {
            StickyModel<OCVideoModel> stickyModel = StickyModel.headInstance(unit.getUnitName());
            List<OCVideoModel> videoList = unit.getVideoList();
            // Sorts each unit's videos in place by ascending sort number. Example: 3, 1, 2 becomes
            // 1, 2, 3.
            Collections.sort(videoList, new Comparator<OCVideoModel>() {
                @Override
                public int compare(OCVideoModel o1, OCVideoModel o2) {
                    return o1.getSortNUM() - o2.getSortNUM();
                }
            });
            unitVideoArray.put(unit.getCourseUnitID(), videoList);
            List<StickyModel<OCVideoModel>> subItems = new ArrayList<>();
            for (OCVideoModel video : videoList) subItems.add(StickyModel.dataInstance(video));
            stickyModel.setSubItems(subItems);
            // Units start collapsed, so only their names show until tapped.
            stickyModel.setExpanded(false);
            modelList.add(stickyModel);
        }
        return modelList;
    }

    private void getUnitAndVideo() {
        Map<String, Object> map = new HashMap<>();
        map.put("courseID", openCourse.getCourseID());

        mThis.loading();
        new ApiRequest<List<OCUnitModel>>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(map)
                .response((code, msg, result) -> {
                    mThis.endProgress();
                    if (CommonFunction.checkResultSilently(mThis, code, msg)) {
                        // An empty unit list shows the no-data view; a request failure goes to
                        // loadError with the server message instead.
                        if (result.isEmpty()) {
                            unitVideoAdapter.setEmptyView(vNoData);
                            unitVideoAdapter.setNewData(null);
                        } else unitVideoAdapter.replaceData(createUnitVideoList(result));
                    } else mThis.loadError(msg);
                }).get(Urls.GET_OPEN_COURSE_UNIT_AND_VIDEO);
    }

    private static class UnitVideoAdapter extends StickyAdapter<OCVideoModel> {
        private UnitVideoAdapter() {
            super(R.layout.common_sticky_head_expandable, R.layout.oc_detail_rv_video);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, CharSequence head, AbstractExpandableItem<StickyModel<OCVideoModel>> item) {
            // The expand icon is hidden for a unit without videos, and its state follows the
            // header's expansion.
            helper.setText(R.id.head, head)
                    .setGone(R.id.expand, !item.getSubItems().isEmpty());
            ((MyImageView) helper.getView(R.id.expand)).setExpand(item.isExpanded());
        }

        @Override
        protected void convertData(BaseViewHolder helper, OCVideoModel item, AbstractExpandableItem<StickyModel<OCVideoModel>> entity) {
            CommonUtils.bindVideoInfo(mContext, helper.itemView, item, false);
        }
    }
}
