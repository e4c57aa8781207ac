/*
 * Loads one coursework with the student's current answer and shows its description, first
 * attachment, exam items and scores. The student can edit the answer text and up to three images,
 * then either save or submit. classwork comes from the launching intent and keys the load; the
 * loaded coursework then feeds bindData and supplies the teach-class ID used when saving. Saving
 * is a chain: the answer is posted first, and only if images are picked does the returned folder
 * path drive a background base64 encode and a second upload, after which the page closes. The
 * progress dialog opened for saving is closed only by whichever branch ends that chain.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.OtCourseworkAnswerBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.feature.common.WebViewActivity;
import com.cylavik.eq.student.model.base.AttachmentSetDtlModel;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.online_teaching.OTClassworkModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTCourseworkApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTCourseworkExamItemDtlModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTCourseworkExamItemModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.gallery.GalleryUtil;
import com.cylavik.eq.student.support.gallery.GalleryViewer;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ImageUtil;
import com.cylavik.eq.student.util.NumberUtil;
import com.cylavik.eq.student.util.RegUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [在线教学] 作业进行页（也可以查看已批阅的作业）
 */

public class OTCourseworkAnswerActivity extends BaseActivity {

    /**
     * Static launcher: copies the caller's menu into the intent and attaches the classwork as a
     * serializable extra under ARG_CLASSWORK, which beforeInit reads back.
     */
    private static final Class<OTCourseworkAnswerActivity> mClass = OTCourseworkAnswerActivity.class;
    public static void startActivity(BaseActivity currentActivity, OTClassworkModel model){
        Intent intent = new Intent(currentActivity, mClass);
        currentActivity.setMenuToIntent(intent);
        intent.putExtra(ARG_CLASSWORK, model);
        currentActivity.startActivity(intent);
    }

    private static final String ARG_CLASSWORK = "classwork";

    private OtCourseworkAnswerBinding binding;
    private ExamItemAdapter examItemAdapter;
    private GalleryViewer galleryViewer;

    private OTClassworkModel classwork;
    private OTCourseworkApiModel coursework;

    /**
     * The layout is bound and the menu and title are set before super.onCreate, so binding and
     * title are already in place when the base class continues.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置视图
        binding =  DataBindingUtil.setContentView(this, R.layout.ot_coursework_answer);
        super.setTransStatusBar();
        //设置菜单并设置标题
        super.getMenuFromIntent();
        super.setPageTitle("课程作业");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        // Every later request and bind dereferences classwork, so this extra must be present;
        // startActivity is what puts it there.
        classwork = (OTClassworkModel) getIntent().getSerializableExtra(ARG_CLASSWORK);
    }

    @Override
    protected void initView() {
        View examHeadView = LayoutInflater.from(mThis).inflate(R.layout.exam_item_rv_title, null);
        //可选择图片控件（目前写死了三张最多图片）
        galleryViewer = GalleryViewer.builder(mThis, binding.answerImage.includeMultipleImage, 1)
                .maxCount(3)
                .text("图片（最多选择3张）：")
                .openGalleryPermissionGranter(galleryViewerOrigin -> {
                    // When the viewer asks to open the gallery, the instance it hands over is kept
                    // and camera plus storage permission is requested with code 2101; the gallery
                    // itself opens from onGrantedPermissionResult.
                    this.galleryViewer = galleryViewerOrigin;
                    needPermission(2101, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                })
                .build();

        //试题组列表
        binding.examItem.setLayoutManager(new LinearLayoutManager(mThis));
        binding.examItem.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .build());
        examItemAdapter = new ExamItemAdapter();
        examItemAdapter.bindToRecyclerView(binding.examItem);
        // Keeps the header row visible even when the coursework has no exam items.
        examItemAdapter.setHeaderAndEmpty(true);
        examItemAdapter.addHeaderView(examHeadView);
    }





    /**
     * Both buttons go through the same path; the flag only changes saveType in saveAnswer.
     */
    @Override
    protected void initEvent() {
        //保存
        binding.save.setOnClickListener(v -> save(false));
        //提交
        binding.submit.setOnClickListener(v -> save(true));
    }

    /**
     * The screen stays unbound until this request succeeds, because bindData is invoked only from
     * its success callback.
     */
    @Override
    protected void initData() {
        //获取主作业对象
        getAnswerDetail();
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onGrantedPermissionResult(int requestCode) {
        super.onGrantedPermissionResult(requestCode);
        // Opens the gallery for any granted request code; 2101 is the only code this class
        // requests.
        galleryViewer.openGallery();
    }

    //将对应的视图绑定数据
    private void bindData() {
        //顶部时间显示,附带可能存在的已批阅标签
        binding.includeClassworkTop.classworkTitle.setText(OTUtils.createClassworkTitle(mThis, classwork, classwork.isMarked()));
        // Start and end times come from the intent's classwork, not from the loaded coursework.
        binding.includeClassworkTop.time.setText(CommonUtils.getShowStartAndEndDateMinute(classwork.getStartTime(), classwork.getEndTime()));
        // ------------------画面主体区域---------------------
        // 1.作业题干
        if(StringUtil.isStringNotEmpty(coursework.getCourseWork().getDescription())){
            // The description area keeps its layout default unless the text is non-empty.
            binding.descriptionArea.setVisibility(View.VISIBLE);
            binding.description.setText(coursework.getCourseWork().getDescription());
        }
        // 2.作业附件（只显示第一个附件）
        if(!coursework.getCourseworkAttachmentList().isEmpty()){
            binding.courseworkAttachmentArea.setVisibility(View.VISIBLE);
            // Only element 0 is shown even when several attachments exist; tapping it opens the
            // web view with that attachment's name and full path.
            AttachmentSetDtlModel attachmentSetDtlModel = coursework.getCourseworkAttachmentList().get(0);
            binding.courseworkAttachment.setText(attachmentSetDtlModel.getAttachmentName());
            binding.courseworkAttachment.setOnClickListener(v -> WebViewActivity.startActivity(mThis, attachmentSetDtlModel.getAttachmentName(), attachmentSetDtlModel.getFileFullPath()));
        }
        // 3.试题组（可能会有题目数据）
        examItemAdapter.replaceData(coursework.getExamItemList());
        // 4.答案区域，答案主表可能不存在
        if(coursework.getAnswer() != null){
            // When no answer record exists, the text field keeps whatever the layout sets.
            binding.answerContent.setText(coursework.getAnswer().getAnswerContent());
        }
        // Prefills the picker with the answer's stored images.
        galleryViewer.setImageList(coursework.getAnswerImagesList());//图片显示
        //5.如果学生无法提交，则隐藏提交按钮
        if(IsNotFlag.否.equals(coursework.getCanSubmitFlag())){
            // When the flag equals IsNotFlag.否, only saving stays available, and the save button
            // is restyled with the primary background and white text so it reads as the single
            // action.
            binding.submit.setVisibility(View.GONE);
            //回答按钮的背景修改为适合只有一个按钮的样式
            binding.save.setBackgroundResource(R.drawable.x_selector_bg_primary_radius);
            binding.save.setTextColor(ContextCompat.getColor(mThis, R.color.color_white));
        }
    }




    //保存（提交）
    private void save(boolean isSubmit) {
        // The trimmed text is both validated and sent, so leading and trailing spaces never reach
        // the server.
        String answerContent = binding.answerContent.getText().toString().trim();
        //输入验证，如果未通过，则返回
        if(!checkInput(answerContent)){
            return;
        }

        saveAnswer(answerContent, isSubmit);
    }

    //输入验证
    private boolean checkInput(String answerContent) {
        //答案内容和图片至少要有一项
        if(!RegUtil.checkEmpty(mThis, answerContent) && galleryViewer.getGalleryList().isEmpty()){
            ToastUtil.warn(mThis, "请先输入回答内容或上传图片！");
            return false;
        }
        // Caps the answer text at 2000 with the label used in RegUtil's message; this runs even
        // when the text is empty.
        if(!RegUtil.checkLength(mThis, answerContent, 2000, "回答内容")){
            return false;
        }
        return true;
    }



//------------------------请求服务器----------------------------
    //获取课程作业对象
    private void getAnswerDetail(){
        // These three IDs from the intent's classwork identify the coursework, the class and the
        // existing answer record.
        Map<String, Object> params = new HashMap<>();
        params.put("examID", classwork.getExamID());
        params.put("teachClassID", classwork.getTeachClassID());
        params.put("answerID", classwork.getAnswerID());
        // The indicator is cleared first thing in the callback, on success and on failure alike.
        mThis.loading();


        new ApiRequest<OTCourseworkApiModel>(){}
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, courseWorkAndAnswerModel) -> {
                    mThis.endProgress();
                    // On failure coursework stays null and bindData is skipped; loadError shows
                    // the server message instead of content.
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

    //保存（提交）课程作业
    private void saveAnswer(String answerContent, boolean isSubmit){
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", classwork.getAnswerID());
        // This ID comes from the loaded detail, not the intent, so it needs coursework from a
        // successful load.
        params.put("courseworkTeachClassID", coursework.getCourseWorkTeachClass().getCourseworkTeachClassID());
        params.put("answerContent", answerContent);
        // 2 marks a submit and 1 a plain save.
        params.put("saveType", isSubmit ? 2 : 1);
        // Only the names go with the answer; the image data follows in a separate request from
        // uploadImageAsync.
        params.put("imageNames", CommonUtils.getImageNames(galleryViewer.getGalleryList()));//需要提交的图片名称列表

        // When images exist this progress stays open across both requests; it closes in the
        // no-image branch, the failure branch, or uploadImage's callback.
        mThis.submitting();
        new ApiRequest<String>(){}
                .requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, folderPath) -> {//返回的是文件夹地址
                    // The gallery is read again at response time, and the result decides both
                    // whether checkResult may raise its error popup and whether a second upload
                    // follows.
                    boolean haveImage = !galleryViewer.getGalleryList().isEmpty();
                    boolean needThrowError = !haveImage;//有图片的话就不弹出弹窗，没图片的话就弹窗
                    if(CommonFunction.checkResult(mThis,code, message, needThrowError)){
                        //上传图片，加入到异步线程中，以base64上传
                        if(haveImage){
                            // The returned folderPath is where the images go; progress stays open,
                            // and the page closes only after uploadImage succeeds.
                            uploadImageAsync(folderPath);
                        }
                        else{
                            //表示已经完成了
                            mThis.endProgress();
                            ToastUtil.success(mThis, "保存成功！");
                            mThis.finish();//返回前一页
                        }
                    }
                    else {
                        mThis.endProgress();
                    }
                })
                .post(Urls.SAVE_COURSEWORK_ANSWER);
    }

    //上传图片
    private void uploadImageAsync(String folderPath) {
        //在异步线程中进行base64编码
        Thread thread = new Thread(){
            @Override
            public void run() {
                // Encoding runs off the main thread and reads the same gallery list whose names
                // were just sent.
                List<ImageModel> imageModelList = galleryViewer.getGalleryList();
                Map<String, Object> params = new HashMap<>();
                params.put("folderPath", folderPath);
                int size = imageModelList.size();
                for(int i=0; i<size; i++){
                    ImageModel gallery = imageModelList.get(i);
                    Uri uri = GalleryUtil.getLocalUri(gallery);
                    String fileName = gallery.getName();
                    // Keys are 1-based and paired by index: two images give
                    // fileName_1/fileBase64_1 and fileName_2/fileBase64_2, alongside folderPath.
                    params.put("fileName_" + (i+1), fileName);//写入文件名称（包括后缀）
                    // An entry with no local URI still sends its name, with an empty string as
                    // data; otherwise ImageUtil compresses the bitmap with the 512000L argument
                    // and base64-encodes it.
                    params.put("fileBase64_" + (i+1), uri != null ? ImageUtil.encodeBitmap2Base64Compress(mThis, uri, 512000L) : "");//写入文件base64数据
                }
                //上传图片
                uploadImage(params);
            }
        };
        // uploadImage is called from this worker thread once every entry is encoded.
        thread.start();
    }

    /**
     * Success shows the save toast and closes the page; failure only warns and leaves the student
     * here, with the answer itself already saved by the first request.
     */
    private void uploadImage(Map<String, Object> params) {
        new ApiRequest<Object>(){}
                .requestTag(getRequestTag())
                .headers()
                .params(params)
                .response((code, message, data) -> {
                    mThis.endProgress();
                    if(CommonFunction.checkResultSilently(mThis,code, message)){
                        ToastUtil.success(mThis, "保存成功！");
                        mThis.finish();//返回前一页
                    }
                    else {
                        ToastUtil.warn(mThis, "图片上传失败！");
                    }
                })
                .post(Urls.UPLOAD_IMAGE_GALLERY);
    }


    /**
     * Each exam-item row hosts a nested list of its detail rows with full score and score.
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
            // The nested adapter is built once per row view and stays on its RecyclerView; when a
            // row view is reused only the data is replaced, so the divider is not added twice.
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
                        // Marked with a null score and unmarked with score 8 both show "--"; a
                        // number appears only when marked and non-null.
                        helper.setText(R.id.score, classwork.isMarked() && item.getScore() != null ? NumberUtil.formatNumberNormal(item.getScore()) : "--");
                    }
                };
                rvContentAdapter.bindToRecyclerView(rvContent);
            }
            rvContentAdapter.replaceData(item.getExamItemDtlList());
        }
    }


}
