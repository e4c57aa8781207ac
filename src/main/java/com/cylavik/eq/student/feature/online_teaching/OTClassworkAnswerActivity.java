/*
 * Lets a student answer a classwork one question per page and saves each answer to the server as
 * they move through it. The activity loads the classwork and its questions and pages them in a
 * horizontal single-cell RecyclerView. It saves the shown question's answer on a worker thread
 * whenever the page changes, the jump panel is used, or the user previews, submits or leaves.
 * Preview, submit and leaving wait in operationFunction until the save of the shown question
 * answers, then run once on the UI thread. Image answers first get a gallery ID from an answer
 * save and are then uploaded one request per image. Network outcomes reach the UI through
 * MyHandler messages.
 */
package com.cylavik.eq.student.feature.online_teaching;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.data.remote.OnlineTeachingDAL;
import com.cylavik.eq.student.databinding.OtClassworkAnswerBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.SyncStatus;
import com.cylavik.eq.student.model.enums.UploadStatus;
import com.cylavik.eq.student.model.feature.online_teaching.OTClassworkModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTExamQuestionApiModel;
import com.cylavik.eq.student.model.feature.online_teaching.OTQuestionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.gallery.GalleryUtil;
import com.cylavik.eq.student.support.gallery.GalleryViewer;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.gallery.OnGalleryChangedListener;
import com.cylavik.eq.student.support.interfaces.CallbackFunction;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.support.volley.ApiResponse;
import com.cylavik.eq.student.support.volley.VolleyUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.ImageUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OTClassworkAnswerActivity extends BaseActivity {

    private OtClassworkAnswerBinding binding;

    private final static Class<OTClassworkAnswerActivity> mClass = OTClassworkAnswerActivity.class;
    private final static String TAG = mClass.getSimpleName();

    /**
     * Message codes for MyHandler, posted from worker threads and network callbacks so that ending
     * progress and showing errors happen on the handler's thread.
     */
    private static final int MSG_END_PROGRESS = 9;
    private static final int MSG_LOAD_ERROR = 3;
    private static final int MSG_TOAST_ERROR = 4;

    /**
     * An intent carries either answer_id alone or the exam, semester and teach-class IDs;
     * getClassworkAndQuestionList picks its request parameters by which one is present.
     */
    private static final String ARG_ANSWER_ID = "answer_id";
    private static final String ARG_EXAM_ID = "exam_id";
    private static final String ARG_SEMESTER_ID = "semester_id";
    private static final String ARG_TEACH_CLASS_ID = "teach_class_id";

    private PagerGridLayoutManager layoutManager;
    private QuestionAdapter answerQuestionAdapter;
    private GalleryViewer galleryViewer;

    /**
     * Each ID is -1 when its extra is absent, as read in beforeInit.
     */
    private int answerID;
    private int examID;
    private String semesterID;
    private int teachClassID;

    /**
     * ID of the question on the shown page; it keys questionArray, and saveAnswer compares against
     * it to decide whether a finished save releases the waiting action.
     */
    private int currentQuestionID;
    private OTClassworkModel classwork;
    private List<OTQuestionModel> questionList;
    /**
     * Question ID to model, built in bindData; it stays null until the classwork loads, and back,
     * pageBack and saveAnswerAsync test it to know whether anything can be saved.
     */
    private SparseArray<OTQuestionModel> questionArray;

    private Drawable expandUpDrawable;
    private Drawable expandDownDrawable;
    private OTJumpQuestionFragment fragment;
    private FragmentManager fragmentManager;
    /**
     * Action waiting for the current answer to be saved; set by saveCurrentAnswer and cleared when
     * it runs or when nothing can be saved.
     */
    private CallbackFunction operationFunction;
    private MyHandler handler;
    /**
     * Updated by the guide callback passed to OTUtils.showGuide; while true, the back key does
     * nothing.
     */
    private boolean isGuideShowing;

    private CenterConfirmDialog dialogConfirmSubmit;
    private CenterConfirmDialog dialogAutoSubmit;

    /**
     * With no answer_id extra, answerID stays -1, so loading sends the exam, semester and
     * teach-class IDs.
     */
    public static void startActivity(BaseActivity activity,
                                     int examID, String semesterID, int teachClassID) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_EXAM_ID, examID);
        intent.putExtra(ARG_SEMESTER_ID, semesterID);
        intent.putExtra(ARG_TEACH_CLASS_ID, teachClassID);
        activity.startActivity(intent);
    }

    /**
     * Only answer_id is set, so loading sends just answerID.
     */
    public static void startActivity(BaseActivity activity, int answerID) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra(ARG_ANSWER_ID, answerID);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.settleSoftInput();
        binding = DataBindingUtil.setContentView(this, R.layout.ot_classwork_answer);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("填写作业");
        super.onCreate(savedInstanceState);
    }

    /**
     * Request 1202 is used when OTClassworkDetailActivity is opened from preview or from the
     * confirm dialog. A question_id of -1, or none at all, finishes this page; any other ID
     * scrolls to that question.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1202:
                if (RESULT_OK == resultCode) {
                    int questionID = data.getIntExtra("question_id", -1);
                    if (questionID == -1) {
                        finish();
                    } else {
                        jumpToQuestion(questionArray.get(questionID));
                    }
                }
                break;
        }
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        answerID = intent.getIntExtra(ARG_ANSWER_ID, -1);
        examID = intent.getIntExtra(ARG_EXAM_ID, -1);
        semesterID = intent.getStringExtra(ARG_SEMESTER_ID);
        teachClassID = intent.getIntExtra(ARG_TEACH_CLASS_ID, -1);

        // The two arrows swap on the jump icon: down while the panel is open, up when it is
        // closed.
        expandUpDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_expand_up);
        expandDownDrawable = ContextCompat.getDrawable(mThis, R.drawable.ico_expand_down);
        handler = new MyHandler(this);
    }

    @Override
    protected void initView() {
        // The jump panel is added to panel_container once and left hidden; later it is only shown
        // and hidden, never replaced.
        fragment = OTJumpQuestionFragment.newInstance(OTJumpQuestionFragment.class);
        fragmentManager = getSupportFragmentManager();

        fragmentManager
                .beginTransaction()
                .add(R.id.panel_container, fragment)
                .hide(fragment)
                .commit();

        // One row by one column means each page holds a single question, so a page index equals
        // the question's index in questionList, which onPageSelect relies on.
        layoutManager = new PagerGridLayoutManager(1, 1, PagerGridLayoutManager.HORIZONTAL);
        binding.answerQuestion.setLayoutManager(layoutManager);
        answerQuestionAdapter = new QuestionAdapter(QuestionAdapter.TYPE_ANSWER_QUESTION);
        answerQuestionAdapter.setGalleryChangedListener(new OnGalleryChangedListener<OTQuestionModel>() {
            @Override
            public void onGalleryAdd(List<ImageModel> imageList, OTQuestionModel question) {
                refreshUploadImageCount();
                // With no gallery ID yet, saveAnswer is called with the question and images; it
                // sends an image save, reads the new gallery ID from the reply and then starts the
                // uploads. With an ID, the images upload directly.
                if (question.getAnswerImageGalleryID() == null) {
                    saveAnswer(currentQuestionID, question, imageList);
                } else {
                    uploadImageAsync(currentQuestionID, question.getAnswerImageGalleryID(), imageList);
                }
            }

            @Override
            public void onGalleryReupload(ImageModel image, OTQuestionModel question) {
                // A single reupload is wrapped in a list so it takes the same two paths as an
                // added batch.
                List<ImageModel> imageList = Collections.singletonList(image);
                if (question.getAnswerImageGalleryID() == null) {
                    saveAnswer(currentQuestionID, question, imageList);
                } else {
                    uploadImageAsync(currentQuestionID, question.getAnswerImageGalleryID(), imageList);
                }
            }

            @Override
            public void onGalleryRemove(ImageModel image, OTQuestionModel question) {
                // Only an image that uploaded and has a remote path is deleted on the server. A
                // pending or failed image exists only on the device, so removing it just updates
                // the not-uploaded badge.
                if (UploadStatus.Upload_Succeed.equals(image.getUploadStatus())
                        && StringUtil.isStringNotEmpty(image.getRemotePath())) {
                    deleteImage(question.getAnswerImageGalleryID(), image.getName());
                } else {
                    if (!UploadStatus.Upload_Succeed.equals(image.getUploadStatus())) {
                        refreshUploadImageCount();
                    }
                }
            }
        });
        // The adapter hands over its gallery viewer when it needs the camera and storage; it is
        // kept so onGrantedPermissionResult can open it once request 2101 is granted.
        answerQuestionAdapter.setPermissionGranter(galleryViewer -> {
            OTClassworkAnswerActivity.this.galleryViewer = galleryViewer;
            needPermission(2101, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        answerQuestionAdapter.bindToRecyclerView(binding.answerQuestion);
        // Snapping stops each fling on a whole page, so every page change reports exactly one
        // question to onPageSelect.
        PagerGridSnapHelper snapHelper = new PagerGridSnapHelper();
        snapHelper.attachToRecyclerView(binding.answerQuestion);
    }

    @Override
    protected void initEvent() {
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            // Stays false until a positive page count is reported, so page events before the data
            // loads never touch questionList.
            private boolean canPager;

            @Override
            public void onPageSizeChanged(int allPageCount) {
                if (allPageCount > 0) {
                    canPager = true;
                }
            }

            @Override
            public void onPageSelect(int pageIndex) {
                if (canPager) {
                    // The save starts before currentQuestionID moves on, so it saves the question
                    // being left; by the time its reply arrives the IDs differ, so it never
                    // releases a waiting action.
                    saveAnswerAsync(currentQuestionID);
                    OTQuestionModel currentQuestion = questionList.get(pageIndex);
                    currentQuestion.setAnswerToLocalAndOption();
                    // The redraw is posted so it runs after the current scroll and layout pass
                    // rather than inside the page callback.
                    binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());
                    currentQuestionID = currentQuestion.getQuestionID();
                    refreshCurrentQuestionNo();
                }
            }
        });
        // The answer is saved first, then the detail page opens under request 1202, whose result
        // onActivityResult handles.
        binding.preview.setOnClickListener(v -> saveCurrentAnswer(new CallbackFunction() {
            @Override
            public void callback() {
                OTClassworkDetailActivity.startActivityForResult(mThis, 1202, classwork, questionList);
            }
        }));

        // Submit also saves first, so the confirm dialog counts the answer just entered.
        binding.submit.setOnClickListener(view -> saveCurrentAnswer(this::showDialogConfirmSubmit));

        binding.mask.setOnClickListener(v -> {
            hideFragmentAndMask();
        });

        binding.jumpQuestion.setOnClickListener(v -> {
            // Before the panel is shown it is scrolled to the current question, and the mask is
            // made visible so a tap outside closes it.
            if (fragment.isRealVisible()) {
                hideFragmentAndMask();
            } else {
                fragment.scrollToQuestion(currentQuestionID);
                binding.mask.setVisibility(View.VISIBLE);
                binding.jumpIcon.setImageDrawable(expandDownDrawable);
                fragmentManager.beginTransaction().show(fragment).commit();
            }
        });

        // Picking from the panel saves the shown answer before the jump changes the page.
        fragment.setOnItemClickListener(question -> {
            saveAnswerAsync(currentQuestionID);
            hideFragmentAndMask();
            jumpToQuestion(question);
        });
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void initData() {
        getClassworkAndQuestionList();
    }

    /**
     * Checks run in order: the guide swallows back, an unloaded page leaves at once, an open panel
     * only closes, and otherwise the page leaves after the current answer is saved.
     */
    @Override
    public void onBackPressed() {
        if (isGuideShowing) {
            return;
        }
        // Before the questions are loaded there is nothing to save, so back leaves at once.
        if (questionArray == null) {
            super.onBackPressed();
            return;
        }
        if (fragment != null && fragment.isRealVisible()) {
            hideFragmentAndMask();
            return;
        }
        saveCurrentAnswer(new CallbackFunction() {
            @Override
            public void callback() {
                OTClassworkAnswerActivity.super.onBackPressed();
            }
        });
    }

    /**
     * Same save-then-leave rule as the back key, without the guide and panel checks.
     */
    @Override
    public void pageBack(View view) {
        if (questionArray == null) {
            super.pageBack(view);
            return;
        }
        saveCurrentAnswer(new CallbackFunction() {
            @Override
            public void callback() {
                OTClassworkAnswerActivity.super.pageBack(view);
            }
        });
    }

    @Override
    protected void onGrantedPermissionResult(int requestCode) {
        super.onGrantedPermissionResult(requestCode);
        // requestCode is not compared, so any granted request opens the viewer if one is held.
        if (galleryViewer != null) {
            galleryViewer.openGallery();
        }
    }

    /**
     * A dialog that is still showing is dismissed and rebuilt, so the counts of incomplete answers
     * and not-uploaded images are taken fresh. Confirm submits with isManual true; the other
     * button opens the detail page under 1202.
     */
    private void showDialogConfirmSubmit() {
        if (dialogConfirmSubmit != null && dialogConfirmSubmit.isShowing()) {
            dialogConfirmSubmit.dismiss();
        }
        dialogConfirmSubmit = OTUtils.createSubmitClassworkDialog(
                mThis, true, OTUtils.getNotCompleteAnswerCount(questionList), OTUtils.getNotUploadSuccessCount(questionList),
                dialog -> submitAnswer(true),
                dialog -> OTClassworkDetailActivity.startActivityForResult(
                        mThis, 1202, classwork, questionList)
        );
        dialogConfirmSubmit.show();
    }

    /**
     * Built once and reused; its button finishes the page. It is shown after a submit made with
     * isManual false succeeds.
     */
    private void showDialogAutoSubmit() {
        if (dialogAutoSubmit == null) {
            dialogAutoSubmit = OTUtils.createAutoSubmitClassworkDialog(
                    mThis,
                    dialog -> mThis.finish());
        }
        dialogAutoSubmit.show();
    }

    private void jumpToQuestion(OTQuestionModel question) {
        // Because each page holds one question, the list index is also the page to scroll to.
        int position = questionList.indexOf(question);
        binding.answerQuestion.scrollToPosition(position);
    }

    private void hideFragmentAndMask() {
        // Does nothing when the panel is already hidden, so the mask, the jump button and panel
        // picks can all call it freely.
        if (fragment.isRealVisible()) {
            fragmentManager.beginTransaction().hide(fragment).commit();
            binding.jumpIcon.setImageDrawable(expandUpDrawable);
            binding.mask.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs once the load succeeds. questionArray is filled before refreshCurrentQuestionNo and the
     * posted jump, which both look questions up by ID.
     */
    private void bindData() {

        OTUtils.showGuide(mThis, isShowing -> isGuideShowing = isShowing, binding.jumpQuestion);

        binding.includeClassworkTop.classworkTitle.setText(OTUtils.createClassworkTitle(mThis, classwork, false));
        binding.includeClassworkTop.time.setText(CommonUtils.getShowStartAndEndDateMinute(classwork.getStartTime(), classwork.getEndTime()));

        OTUtils.setAnswerToLocalAndOption(questionList, true);
        answerQuestionAdapter.replaceData(questionList);

        questionArray = new SparseArray<>();
        for (OTQuestionModel question : questionList) {
            questionArray.put(question.getQuestionID(), question);
        }
        // Fall back to the first question when the saved position is not in the list
        currentQuestionID = classwork.getCurQuestionID();
        // Example: a saved position of 57 with question IDs 10, 11 and 12 gives 10. With an empty
        // list the saved ID stays.
        if (questionArray.get(currentQuestionID) == null && !questionList.isEmpty()) {
            currentQuestionID = questionList.get(0).getQuestionID();
        }
        // Posted so the RecyclerView lays out the new data before it scrolls.
        binding.answerQuestion.post(() -> jumpToQuestion(questionArray.get(currentQuestionID)));
        refreshCurrentQuestionNo();
        fragment.setQuestions(questionList);
    }

    private void refreshCurrentQuestionNo() {
        OTQuestionModel currentQuestion = questionArray.get(currentQuestionID);
        // Example: the third of eight questions shows "3/8"; an ID missing from the list gives
        // indexOf -1, so it shows "0/8".
        int currentQuestionNo = questionList.indexOf(currentQuestion) + 1;
        binding.currentQuestionNo.setText(currentQuestionNo + "/" + questionList.size());
    }

    private void refreshUploadImageCount() {
        // The count covers images in every question, not just the shown one, and the badge is
        // hidden at zero.
        int notUploadCount = OTUtils.getNotUploadSuccessCount(questionList);
        if (notUploadCount > 0) {
            binding.uploadImageCount.setVisibility(View.VISIBLE);
            binding.imageCount.setText(String.valueOf(notUploadCount));
        } else {
            binding.uploadImageCount.setVisibility(View.GONE);
        }
    }

    private void saveCurrentAnswer(CallbackFunction function) {
        // The wrapper clears operationFunction before calling the action; a null action only
        // clears it. The save releases the wrapper through executeOperationFunction.
        operationFunction = () -> {
            operationFunction = null;
            if (function != null) {
                function.callback();
            }
        };
        saveAnswerAsync(currentQuestionID);
    }

    private void saveAnswerAsync(final int questionID) {
        // Before the questions are loaded nothing can be saved, so a waiting preview or submit
        // is dropped.
        if (questionArray == null) {
            operationFunction = null;
            return;
        }
        // Progress shows only when an action is waiting, so page-change saves run without a
        // spinner.
        if (operationFunction != null) {
            mThis.showProgress("保存中...");
        }
        // On a worker thread, the chosen options are copied into the local answer, and a request
        // is sent only when the answer is unsynced or changed; otherwise the waiting action is
        // released at once. Passing null for the question and images makes saveAnswer send an
        // answer-only save.
        new Thread(() -> {
            OTQuestionModel question = questionArray.get(questionID);
            question.setLocalAnswerFromOption();
            if (question.isAnswerNotSync() || question.isAnswerChanged()) {
                question.setAnswerFromLocal();
                saveAnswer(questionID, null, null);
            } else {
                executeOperationFunction();
            }
        }).start();
    }

    private void getClassworkAndQuestionList() {
        Map<String, Object> params = new HashMap<>();
        // Example: with answerID -1, the request carries examID, semesterID and teachClassID;
        // otherwise only answerID.
        if (answerID == -1) {
            params.put("examID", examID);
            params.put("semesterID", semesterID);
            params.put("teachClassID", teachClassID);
        } else {
            params.put("answerID", answerID);
        }

        mThis.loading();
        OnlineTeachingDAL.getClassworkQuestionList(
                getRequestTag(),
                getMenuStr(),
                params,
                new VolleyUtil.ResultList<OTExamQuestionApiModel<OTClassworkModel>>() {

                    @Override
                    public void callBack(int status, String info, OTExamQuestionApiModel<OTClassworkModel> data) {
                        mThis.endProgress();
                        // On failure the server text goes to loadError, and questionArray stays
                        // null, so back and pageBack leave without saving.
                        boolean isOk = CommonFunction.checkResultSilently(mThis, status, info);
                        if (isOk) {
                            classwork = data.getExam();
                            questionList = data.getQuestionList();
                            bindData();
                        } else {
                            mThis.loadError(info);
                        }
                    }
                }
        );
    }

    private void saveAnswer(int questionID, OTQuestionModel currentQuestion, List<ImageModel> imageList) {
        // An image save is told apart from an answer save by a non-null question being passed. The
        // matching status is set to 未同步 before sending, so a failed request leaves it marked that
        // way.
        boolean hasImage = currentQuestion != null;
        OTQuestionModel question = questionArray.get(questionID);
        String answerJson = question.getOTAnswerJson(hasImage);
        if (hasImage) {
            question.setImageSyncStatus(SyncStatus.未同步);
        } else {
            question.setAnswerSyncStatus(SyncStatus.未同步);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", classwork.getAnswerID());
        params.put("questionID", questionID);
        // IsNotFlag.是 marks an image save that should return a gallery ID; 否 marks a plain answer
        // save.
        params.put("dealImageFlag", hasImage ? IsNotFlag.是.getValue() : IsNotFlag.否.getValue());
        params.put("answerJsonStr", answerJson);
        new ApiRequest<String>() {

        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response(((status, info, data) -> {
                    if (CommonFunction.checkResultSilently(mThis, status, info)) {
                        // A successful answer save marks the answer 已同步. A successful image save
                        // does not touch the image status; uploadImage sets it once the uploads
                        // succeed.
                        if (!hasImage) {
                            question.setAnswerSyncStatus(SyncStatus.已同步);
                        }
                        if (hasImage) {
                            // The gallery ID for this question is read from the reply and stored
                            // on the model, so later additions take the direct upload path.
                            int answerImageGalleryID = OTUtils.getImageGalleryIDFromJson(data, currentQuestion.getQuestionID());
                            currentQuestion.setAnswerImageGalleryID(answerImageGalleryID);
                            uploadImageAsync(questionID, answerImageGalleryID, imageList);
                        }
                    } else if (status == -3) {
                        handler.obtainMessage(MSG_LOAD_ERROR, info).sendToTarget();
                    } else if (status == -4) {
                        handler.obtainMessage(MSG_TOAST_ERROR, info).sendToTarget();
                    } else {
                        if (hasImage) {
                            // Every image in the batch is marked Upload_Failed, so the adapter can
                            // offer a reupload for each one.
                            for (ImageModel image : imageList) {
                                image.setUploadStatus(UploadStatus.Upload_Failed);
                            }
                            binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());
                            handler.obtainMessage(MSG_TOAST_ERROR, "第" + (questionList.indexOf(question) + 1) + "题有图片上传失败！").sendToTarget();
                        } else {
                            handler.obtainMessage(MSG_TOAST_ERROR, "第" + (questionList.indexOf(question) + 1) + "题作答保存失败！").sendToTarget();
                        }
                    }
                    // A waiting back, preview or submit action proceeds after the save of the shown
                    // question, whatever its outcome. The page-change save of the question left
                    // before does not take it, so leaving waits for the last answer.
                    if (questionID == currentQuestionID) {
                        executeOperationFunction();
                    }
                }))
                .post(Urls.SAVE_CLASSWORK_ANSWER);
    }

    private void uploadImageAsync(final int questionID, final int answerImageGalleryID, List<ImageModel> imageList) {
        // Each image gets its own thread and request, so uploads finish in any order.
        for (ImageModel image : imageList) {
            new Thread(() -> {
                // The bitmap is compressed by ImageUtil with a limit of 1024 * 500 before Base64
                // encoding.
                byte[] bytes = ImageUtil.encodeBitmapCompress(mThis, GalleryUtil.getLocalUri(image), 1024 * 500);
                // bytes.length / 1024 is integer division before widening; for example, 307,300
                // bytes gives 300.0.
                double imageSize = bytes.length / 1024;
                String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                Map<String, Object> params = new HashMap<>();
                params.put("imageGalleryID", answerImageGalleryID);
                params.put("fileName", image.getName());
                params.put("fileSize", imageSize);
                params.put("fileBase64", base64);
                uploadImage(questionID, params, image);
            }).start();
        }
    }

    private void uploadImage(int questionID, Map<String, Object> params, ImageModel image) {
        OTQuestionModel question = questionArray.get(questionID);
        // Marked 未同步 and redrawn before sending, so the adapter shows the pending state while the
        // request runs.
        question.setImageSyncStatus(SyncStatus.未同步);
        binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());
        new ApiRequest<String>() {

        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response(((status, info, data) -> {
                    if (CommonFunction.checkResultSilently(mThis, status, info)) {
                        // The remote path joins App.getFileUploadPath(), the returned data and the
                        // image name.
                        image.setRemotePath(App.getFileUploadPath() + data + image.getName());
                        image.setUploadStatus(UploadStatus.Upload_Succeed);
                        refreshUploadImageCount();
                        // The question becomes 已同步 only when isImageSaved(true, true) reports so
                        // after this image succeeds.
                        if (question.isImageSaved(true, true)) {
                            question.setImageSyncStatus(SyncStatus.已同步);
                        }
                    } else {
                        // A failed upload leaves the question 未同步 and marks only this image as
                        // failed.
                        image.setUploadStatus(UploadStatus.Upload_Failed);
                        handler.obtainMessage(MSG_TOAST_ERROR, "第" + (questionList.indexOf(question) + 1) + "题有图片上传失败！").sendToTarget();
                    }
                    binding.answerQuestion.post(() -> answerQuestionAdapter.notifyDataSetChanged());
                }))
                .post(Urls.UPLOAD_IMAGE);
    }

    private void deleteImage(int answerImageGalleryID, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("imageGalleryID", answerImageGalleryID);
        params.put("fileName", name);
        new ApiRequest<Object>() {

        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response(new ApiResponse<Object>() {
                    @Override
                    public void response(int status, String info, Object data) {
                        // Only the result check runs; no image or question state changes here.
                        CommonFunction.checkResultSilently(mThis, status, info);
                    }
                })
                .post(Urls.DELETE_IMAGE);
    }

    /**
     * This is reached from worker threads and network callbacks. Progress is ended through the
     * handler. The waiting action is taken and cleared here, so two saves finishing together run
     * it once, and it runs on the UI thread.
     */
    private void executeOperationFunction() {
        // The action is copied into a local before being cleared, so the queued UI callback runs
        // the action seen here.
        CallbackFunction function = operationFunction;
        if (function != null) {
            operationFunction = null;
            handler.sendEmptyMessage(MSG_END_PROGRESS);
            runOnUiThread(function::callback);
        }
    }

    /**
     * isManual controls the submitting progress and what success does: finishing the page, or
     * showing the auto-submit dialog.
     */
    private void submitAnswer(final boolean isManual) {
        Map<String, Object> params = new HashMap<>();
        params.put("answerID", classwork.getAnswerID());
        // The device ID from DeviceUtil is sent with the answer ID.
        params.put("deviceCode", DeviceUtil.getDeviceId(mThis));
        if (isManual) {
            mThis.submitting();
        }
        OnlineTeachingDAL.submitClassworkAnswer(getRequestTag(), getMenuStr(), params, new VolleyUtil.ResultList() {
            @Override
            public void callBack(int status, String info, Object data) {
                mThis.endProgress();
                // isManual and status != -3 are passed to checkResult; a -3 failure is then sent
                // to MSG_LOAD_ERROR through the handler.
                if (CommonFunction.checkResult(mThis, status, info, isManual, status != -3)) {
                    if (isManual) {
                        mThis.finish();
                    } else {
                        showDialogAutoSubmit();
                    }
                } else if (status == -3) {
                    handler.obtainMessage(MSG_LOAD_ERROR, info).sendToTarget();
                }
            }
        });
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * alive; messages that arrive after it is collected are dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<OTClassworkAnswerActivity> activityRef;

        private MyHandler(OTClassworkAnswerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            OTClassworkAnswerActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_LOAD_ERROR:
                    // Each case ends the progress first, so an error never leaves a saving or
                    // submitting spinner on screen.
                    activity.endProgress();
                    activity.loadError((String) msg.obj);
                    break;
                case MSG_TOAST_ERROR:
                    activity.endProgress();
                    ToastUtil.error(activity, (String) msg.obj);
                    break;
                case MSG_END_PROGRESS:
                    activity.endProgress();
                    break;
            }
        }
    }
}
