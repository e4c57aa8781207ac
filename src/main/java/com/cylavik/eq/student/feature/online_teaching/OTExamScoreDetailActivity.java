/*
 * Shows one exam's score header and its marked answers, using the exam passed in by the score list
 * page. initView sets up the image gallery and the question adapter according to the scene type.
 * getAnswerDetail then fetches the answer record by the exam's answerID, and bindData fills the
 * header, the answer images and the questions. questionList and imageList are set only by that
 * response, so bindData must not run before it.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.data.remote.OnlineTeachingDAL;
import com.cylavik.eq.student.databinding.OtExamScoreDetailBinding;
import com.cylavik.eq.student.model.enums.PaperSceneType;
import com.cylavik.eq.student.model.feature.online_teaching.OTExerciseModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.gallery.GalleryViewer;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试详情页面
 */
public class OTExamScoreDetailActivity extends BaseActivity {

    private static final String ARG_EXAM = "exam";

    private static final Class<OTExamScoreDetailActivity> mClass = OTExamScoreDetailActivity.class;

    private OtExamScoreDetailBinding binding;

    private OTExerciseModel exam;
    private List<OTQuestionModel> questionList;//问答题列表
    private List<ImageModel> imageList;//图片浏览列表
    private QuestionAdapter questionAnswerAdapter;
    private GalleryViewer galleryViewer;//图片预览控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is assigned before super.onCreate, so it already exists for any setup that
        // the base call starts.
        binding = DataBindingUtil.setContentView(this, R.layout.ot_exam_score_detail);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("考试详情");
        super.onCreate(savedInstanceState);
    }

    public static void startActivity(BaseActivity activity, OTExerciseModel exam) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_EXAM, exam);
        activity.startActivity(intent);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        exam = ((OTExerciseModel) intent.getSerializableExtra(ARG_EXAM));
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void initView() {
        // The header reuses the score list row layout, with its right-hand part hidden on this
        // page.
        binding.includeExamScore.itemRight.setVisibility(View.GONE);

        // Online exams show no answer-sheet images, so the gallery is hidden and galleryViewer
        // stays null. bindData touches it only for offline exams.
        if (PaperSceneType.在线考试.equals(exam.getSceneType())) {
            binding.includeAnswerImage.includeMultipleImage.setVisibility(View.GONE);
        } else {
            //多图布局
            galleryViewer = GalleryViewer
                    .builder(mThis, binding.includeAnswerImage.includeMultipleImage, 2)
                    .showText(false)
                    .canDownload(true)
                    .build();
        }

        binding.questionAnswer.setLayoutManager(new LinearLayoutManager(mThis));
        //添加分割线
        binding.questionAnswer.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16))
                .build());

        // Offline exams get their own marked-answer item type, and every other scene type uses the
        // standard marked layout.
        questionAnswerAdapter =
                new QuestionAdapter(PaperSceneType.线下考试.equals(exam.getSceneType()) ? QuestionAdapter.TYPE_ANSWER_DETAIL_MARKED_OFFLINE : QuestionAdapter.TYPE_ANSWER_DETAIL_MARKED);
        questionAnswerAdapter.bindToRecyclerView(binding.questionAnswer);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        getAnswerDetail();
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        //绑定考试信息
        OTUtils.bindExamScore(mThis, binding.includeExamScore.includeExamScoreItem, exam);

        // Only offline exams receive images. For a scene type that is neither online nor offline,
        // the gallery is built but never given images.
        if (PaperSceneType.线下考试.equals(exam.getSceneType())) {
            //绑定答卷图片
            galleryViewer.setImageList(imageList);
        }

        // The list goes through OTUtils.setAnswerToLocalAndOption before it reaches the adapter,
        // so the adapter always receives the list after that call.
        OTUtils.setAnswerToLocalAndOption(questionList);
        //绑定问答题
        questionAnswerAdapter.replaceData(questionList);
    }

    /**
     * 创建GImage列表
     */
    private List<ImageModel> createImageList(String answerImages) {
        List<ImageModel> imageModels = new ArrayList<>();

        // A null or empty string returns an empty list rather than null, so setImageList always
        // receives a list.
        if (StringUtil.isStringEmpty(answerImages))
            return imageModels;

        // IDs count only accepted paths and start at 1. For "p/a.jpg" and "p/b.png" the models get
        // IDs 1 and 2 and the names a.jpg and b.png.
        long id = 0L;
        List<String> imagePaths = StringUtil.split(answerImages);
        for (String path : imagePaths) {
            int start = path.lastIndexOf("/");

            // A path with no slash, or one ending in a slash, has no file name after the last
            // slash and is skipped. Examples are "a.jpg", where the index is -1, and "dir/", where
            // the index 3 equals the length 4 minus one.
            if (start != -1 && start != (path.length() - 1)) {
                String name = path.substring(start + 1);
                // The display name is only the last segment, while the image location puts
                // App.getExaminationPaperPath() in front of the whole relative path.
                imageModels.add(new ImageModel(++id, name, null, App.getExaminationPaperPath() + path));
            }
        }

        return imageModels;
    }

    /**
     * 获取试卷详情
     */
    private void getAnswerDetail() {
        Map<String, Object> params = new HashMap<>();
        // The detail is looked up only by the answerID carried on the exam from the list page.
        params.put("answerID", exam.getAnswerID());

        mThis.loading();
        OnlineTeachingDAL.getAnswerDetail(getRequestTag(),
                getMenuStr(),
                params,
                ((code, msg, model) -> {
                    mThis.endProgress();
                    // On success both lists are stored before bindData, which reads them. On
                    // failure the page shows the server message instead.
                    if (CommonFunction.checkResultSilently(mThis, code, msg)) {
                        questionList = model.getQuestionList();
                        imageList = createImageList(model.getAnswerImages());
                        bindData();
                    } else {
                        mThis.loadError(msg);
                    }
                }));
    }
}
