/*
 * Read-only view of one coursework and the student's answer, loaded with the same request and IDs
 * as the answer page. classwork from the intent keys the request. On success, bindData fills the
 * description, first attachment, exam-item scores, the answer's text, images and first attachment,
 * and the submit time. Teacher comment text and images appear only when classwork is marked.
 * Sections whose data is empty keep their layout default or are hidden.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.OtCourseworkDetailBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.feature.common.WebViewActivity;
import com.cylavik.eq.student.model.base.AttachmentSetDtlModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTClassworkModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTCourseworkApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTCourseworkExamItemDtlModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTCourseworkExamItemModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.gallery.GalleryViewer;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.DateUtil;
import com.cylavik.eq.student.util.NumberUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * [在线教学] 作业详情查看（只读）
 */

public class OTCourseworkDetailActivity extends BaseActivity {

    private static final Class<OTCourseworkDetailActivity> mClass = OTCourseworkDetailActivity.class;
    /**
     * Same launcher shape as the answer page: the menu and classwork go into the intent for
     * beforeInit to read.
     */
    public static void startActivity(BaseActivity currentActivity, OTClassworkModel model){
        Intent intent = new Intent(currentActivity, mClass);
        currentActivity.setMenuToIntent(intent);
        intent.putExtra(ARG_CLASSWORK, model);
        currentActivity.startActivity(intent);
    }

    private static final String ARG_CLASSWORK = "classwork";

    private OtCourseworkDetailBinding binding;
    private ExamItemAdapter examItemAdapter;

    private OTClassworkModel classwork;
    private OTCourseworkApiModel coursework;

    /**
     * Binding and title are set before super.onCreate, so they are ready when the base class
     * continues.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置视图
        binding =  DataBindingUtil.setContentView(this, R.layout.ot_coursework_detail);
        super.setTransStatusBar();
        //设置菜单并设置标题
        super.getMenuFromIntent();
        super.setPageTitle("作业详情");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        // All later binding reads this classwork, so the page must be opened through
        // startActivity.
        classwork = (OTClassworkModel) getIntent().getSerializableExtra(ARG_CLASSWORK);
    }

    @Override
    protected void initView() {
        View examHeadView = LayoutInflater.from(mThis).inflate(R.layout.exam_item_rv_title, null);
        //试题组列表
        binding.examItem.setLayoutManager(new LinearLayoutManager(mThis));
        binding.examItem.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .build());
        examItemAdapter = new ExamItemAdapter();
        examItemAdapter.bindToRecyclerView(binding.examItem);
        // The header stays visible even when there are no exam items.
        examItemAdapter.setHeaderAndEmpty(true);
        examItemAdapter.addHeaderView(examHeadView);

    }

    /**
     * Content appears only after this request succeeds, since bindData runs only from its success
     * branch.
     */
    @Override
    protected void initData() {
        //获取主作业对象
        getAnswerDetail();
    }

    private void bindData() {
        //顶部时间显示,附带可能存在的已批阅标签
        binding.includeClassworkTop.classworkTitle.setText(OTUtils.createClassworkTitle(mThis, classwork, classwork.isMarked()));
        binding.includeClassworkTop.time.setText(CommonUtils.getShowStartAndEndDateMinute(classwork.getStartTime(), classwork.getEndTime()));
        //提交时间显示
        binding.includeClassworkTop.submitTime.setText("提交时间：" + DateUtil.formatNormalDateTime(classwork.getExamEndTime()));
        // The submit time is the classwork's exam end time, and this row is always shown here,
        // while the answer page never shows it.
        binding.includeClassworkTop.submitTime.setVisibility(View.VISIBLE);
        // ------------------画面主体区域---------------------
        // 1.作业题干
        if(StringUtil.isStringNotEmpty(coursework.getCourseWork().getDescription())){
            binding.descriptionArea.setVisibility(View.VISIBLE);
            binding.description.setText(coursework.getCourseWork().getDescription());
        }
        // 2.作业附件（只显示第一个附件）
        if(!coursework.getCourseworkAttachmentList().isEmpty()){
            binding.courseworkAttachmentArea.setVisibility(View.VISIBLE);
            // Only the first coursework attachment is listed; tapping it opens the web view with
            // its name and full path.
            AttachmentSetDtlModel attachmentSetDtlModel = coursework.getCourseworkAttachmentList().get(0);
            binding.courseworkAttachment.setText(attachmentSetDtlModel.getAttachmentName());
            binding.courseworkAttachment.setOnClickListener(v -> WebViewActivity.startActivity(mThis, attachmentSetDtlModel.getAttachmentName(), attachmentSetDtlModel.getFileFullPath()));
        }
        // 3.试题组（可能会有题目数据）
        examItemAdapter.replaceData(coursework.getExamItemList());
        // 4.答案区域
        if(StringUtil.isStringNotEmpty(coursework.getAnswer().getAnswerContent())){
            // The answer text view is shown only for non-empty content; otherwise it keeps its
            // layout visibility.
            binding.answerContent.setVisibility(View.VISIBLE);
            binding.answerContent.setText(coursework.getAnswer().getAnswerContent());
        }
        if(!coursework.getAnswerImagesList().isEmpty()){
            // Built in mode 2, which the inline note marks as display-only, with three per row and
            // no title, and only when images exist; otherwise the container is hidden so no empty
            // grid appears.
            GalleryViewer.builder(mThis,binding.answerImage.includeMultipleImage, 2)//只显示
                    .spanCount(3)
                    .showText(false)//不需要显示「 图片：」标题
                    .imageList(coursework.getAnswerImagesList())
                    .build();
        }
        else{
            binding.answerImage.includeMultipleImage.setVisibility(View.GONE);
        }
        if(!coursework.getAnswerAttachmentList().isEmpty()){
            binding.answerAttachmentArea.setVisibility(View.VISIBLE);
            // Only the first answer attachment is listed, opened the same way as the coursework
            // attachment.
            AttachmentSetDtlModel attachmentSetDtlModel = coursework.getAnswerAttachmentList().get(0);
            binding.answerAttachment.setText(attachmentSetDtlModel.getAttachmentName());
            binding.answerAttachment.setOnClickListener(v -> WebViewActivity.startActivity(mThis, attachmentSetDtlModel.getAttachmentName(), attachmentSetDtlModel.getFileFullPath()));
        }
        // 5.批改数据，只有老师批改过后才显示批改数据，否则不显示
        if(classwork.isMarked() && StringUtil.isStringNotEmpty(coursework.getAnswer().getCommentContent())){
            // Either the text check or the image check can reveal the comment area; for example,
            // marked with empty text and two comment images shows the area with images only.
            binding.commentArea.setVisibility(View.VISIBLE);
            binding.commentContent.setVisibility(View.VISIBLE);
            binding.commentContent.setText(coursework.getAnswer().getCommentContent());
        }
        if(classwork.isMarked() && !coursework.getAnswer().getCommentImageList().isEmpty()){//图片绑定，但是还要保证当前作业已经被批改过才行
            binding.commentArea.setVisibility(View.VISIBLE);
            GalleryViewer.builder(mThis,binding.commentImage.includeMultipleImage, 2)//只显示
                    .spanCount(3)
                    .showText(false)//不需要显示「 图片：」标题
                    .imageList(coursework.getAnswer().getCommentImageList())
                    .build();
        }
        else{
            // Reached when the classwork is unmarked or has no comment images, so an unmarked
            // answer never shows comment images even if the list has entries.
            binding.commentImage.includeMultipleImage.setVisibility(View.GONE);
        }
    }




//------------------------请求服务器----------------------------
    //获取课程作业对象
    private void getAnswerDetail(){
        Map<String, Object> params = new HashMap<>();
        params.put("examID", classwork.getExamID());
        params.put("teachClassID", classwork.getTeachClassID());
        params.put("answerID", classwork.getAnswerID());
        // The indicator is cleared first thing in the callback, on both paths.
        mThis.loading();


        new ApiRequest<OTCourseworkApiModel>(){}
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, courseWorkAndAnswerModel) -> {
                    mThis.endProgress();
                    // On failure coursework stays null and bindData is not called.
                    if(CommonFunction.checkResultSilently(mThis,code, message)){
                        this.coursework = courseWorkAndAnswerModel;
                        bindData();//绑定数据
                    }
                    else{
                        //无法加载
                        mThis.loadError(message);
                    }

                })
                .get(Urls.GET_COURSEWORK_AND_ANSWER_DTL);

    }








    /**
     * No listeners are registered because this page has no editable controls.
     */
    @Override
    protected void initEvent() {

    }

    @Override
    protected void afterInit() {

    }

    /**
     * Each exam-item row hosts a nested list of detail rows showing name, full score and score.
     */
    private class ExamItemAdapter extends BaseQuickAdapter<OTCourseworkExamItemModel, BaseViewHolder>{

        private ExamItemAdapter() {
            super(R.layout.exam_item_rv_data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OTCourseworkExamItemModel item) {
            helper.setText(R.id.exam_item_name, item.getExamItemName());
            RecyclerView rvContent = helper.getView(R.id.exam_content);
            BaseQuickAdapter<OTCourseworkExamItemDtlModel, BaseViewHolder> rvContentAdapter = (BaseQuickAdapter<OTCourseworkExamItemDtlModel, BaseViewHolder>) rvContent.getAdapter();
            // The inner adapter is created once per row view; reused row views only get their data
            // replaced, so the divider is added just once.
            if(rvContentAdapter == null){
                rvContent.setLayoutManager(new LinearLayoutManager(mThis));
                rvContent.setNestedScrollingEnabled(false);//禁用嵌套滚动
                rvContent.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                        .drawable(R.drawable.x_line_horizontal)
                        .build());
                rvContentAdapter = new BaseQuickAdapter<OTCourseworkExamItemDtlModel, BaseViewHolder>(R.layout.exam_item_rv_data_dtl){
                    @Override
                    protected void convert(BaseViewHolder helper, OTCourseworkExamItemDtlModel item) {
                        helper.setText(R.id.item_dtl_name, item.getExamItemDtlName());
                        helper.setText(R.id.full_score, NumberUtil.formatNumberNormal(item.getDetailFullScore()));
                        // Shows "--" unless the classwork is marked and the score is non-null,
                        // e.g. unmarked with score 8 still shows "--".
                        helper.setText(R.id.score, classwork.isMarked() && item.getScore() != null ? NumberUtil.formatNumberNormal(item.getScore()) : "--");
                    }
                };
                rvContentAdapter.bindToRecyclerView(rvContent);
            }
            rvContentAdapter.replaceData(item.getExamItemDtlList());
        }
    }


}
