/*
 * Lets a student add a new question or edit an existing one, then save it as a draft or submit it
 * for a reply. The static launcher a caller uses sets the mode: one passes the semester, course
 * and unit, the other passes an existing question, and beforeInit sets isUpdate from whether that
 * question is present. Both buttons go through save, which checks the input and then posts to the
 * add or update endpoint. When images are attached, the response data is used as a folder path for
 * a second request that uploads the images as Base64 on a background thread, and the screen then
 * finishes with RESULT_OK.
 */
package com.cylavik.eq.student.feature.my_course;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.McAskQuestionEditBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.enums.AskQuestionStatus;
import com.cylavik.eq.student.model.feature.my_course.AskQuestionModel;
import com.cylavik.eq.student.model.feature.my_course.LearningCourseModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.gallery.GalleryUtil;
import com.cylavik.eq.student.support.gallery.GalleryViewer;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ImageUtil;
import com.cylavik.eq.student.util.RegUtil;
import com.cylavik.eq.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 问答问题新增或编辑
 */
public class MCAskQuestionEditActivity extends BaseActivity {
	
	private static final Class<MCAskQuestionEditActivity> mClass = MCAskQuestionEditActivity.class;
	private static final String ARG_SEMESTER_ID = "semester_id";
	private static final String ARG_COURSE = "course";
	private static final String ARG_UNIT_ID = "unit_id";
	private static final String ARG_ASK_QUESTION = "ask_question";
	
	private McAskQuestionEditBinding binding;
	
	// new
	private String semesterID;
	private LearningCourseModel course;
	private int syllabusTeachUnitID;
	
	// update
	private AskQuestionModel askQuestion;
	
	/**
	 * True only when the edit launcher supplied a question; save then calls updateQuestion instead
	 * of addQuestion, and initData fills in the old text.
	 */
	private boolean isUpdate;
	private GalleryViewer galleryViewer;
	/**
	 * Handed to the GalleryViewer, and read again by checkInput, by both request builders for the
	 * image names and by the background upload; in edit mode it is the question's own image list.
	 */
	private List<ImageModel> imageList;

	public static void startActivityForResult(
			BaseActivity fromClass, int requestCode, String semesterID, LearningCourseModel course, int syllabusTeachUnitID
	) {
		Intent intent = new Intent(fromClass, mClass);
		fromClass.setMenuToIntent(intent);
		intent.putExtra(ARG_SEMESTER_ID, semesterID);
		intent.putExtra(ARG_COURSE, course);
		intent.putExtra(ARG_UNIT_ID, syllabusTeachUnitID);
		fromClass.startActivityForResult(intent, requestCode);
	}
	
	public static void startActivityForResult(
			BaseActivity fromClass, int requestCode, AskQuestionModel askQuestion
	) {
		Intent intent = new Intent(fromClass, mClass);
		fromClass.setMenuToIntent(intent);
		intent.putExtra(ARG_ASK_QUESTION, askQuestion);
		fromClass.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.mc_ask_question_edit);
		super.setTransStatusBar();
		super.getMenuFromIntent();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void beforeInit() {
		Intent intent = getIntent();
		
		semesterID = intent.getStringExtra(ARG_SEMESTER_ID);
		course = (LearningCourseModel) intent.getSerializableExtra(ARG_COURSE);
		// Falls back to -100 when no unit ID extra is present, as with the edit launcher, which
		// never puts one.
		syllabusTeachUnitID = intent.getIntExtra(ARG_UNIT_ID, -100);
		
		askQuestion = (AskQuestionModel) getIntent().getSerializableExtra(ARG_ASK_QUESTION);
		// The mode depends only on the question extra; in edit mode the semester, course and unit
		// fields stay at their null or -100 defaults and are not used.
		isUpdate = null != askQuestion;
		
		super.setPageTitle(isUpdate ? "编辑提问" : "新增提问");
	}

	@Override
	protected void initView() {
		super.openSoftKeyboardChange();

		if (isUpdate) {
			imageList = askQuestion.getAskImageList();
		} else {
			imageList = new ArrayList<>();
		}
		
		// Limits the picker to 3 images; instead of opening the gallery directly, the viewer is
		// kept so onGrantedPermissionResult can open it once camera and storage permissions are
		// granted under request code 2101.
		GalleryViewer.builder(mThis, binding.multipleImage.includeMultipleImage, 1)
				.maxCount(3)
				.text("图片（最多选择3张）：")
				.imageList(imageList)
				.openGalleryPermissionGranter(gv -> {
					this.galleryViewer = gv;
					needPermission(2101,
							Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
					);
				})
				.build();
	}

	@Override
	protected void initEvent() {
		// The two buttons differ only in the status sent: the 草稿 status for a draft, the 待回复
		// status for submission.
		binding.tempSave.setOnClickListener(v -> save(askQuestion, AskQuestionStatus.草稿));
		binding.submit.setOnClickListener(v -> save(askQuestion, AskQuestionStatus.待回复));
	}

	@Override
	protected void initData() {
		if (isUpdate) {
			binding.questionContent.setText(askQuestion.getQuestionContent());
		}
	}
	
	@Override
	protected void onGrantedPermissionResult(int requestCode) {
		super.onGrantedPermissionResult(requestCode);
		// Relies on galleryViewer having been stored by the permission granter before the
		// permission request was made.
		galleryViewer.openGallery();
	}

	@Override
	protected void afterInit() {
	}
	
	/**
	 *
	 * @param askQuestion update: AskQuestion
	 * @param pStatus 	{@link AskQuestionStatus}
	 */
	private void save(AskQuestionModel askQuestion, AskQuestionStatus pStatus) {
		String questionContent = binding.questionContent.getText().toString();
		if (!checkInput(questionContent)) return;
		
		if (isUpdate) {
			updateQuestion(askQuestion.getAskQuestionID(), questionContent, pStatus.getValue());
		} else {
			addQuestion(questionContent, pStatus.getValue());
		}
	}
	
	private boolean checkInput(String content) {
		// Fails when RegUtil.checkEmpty rejects the text and no image is attached; otherwise the
		// text must pass the 500-character limit, so empty text with one image still goes through
		// the length check.
		if (!RegUtil.checkEmpty(mThis, content) && imageList.isEmpty()) {
			ToastUtil.warn(mThis, "请先输入提问内容或上传图片！");
			return false;
		} else {
			return RegUtil.checkLength(mThis, content, 500, "提问内容");
		}
	}

	private void finishThis() {
		setResult(RESULT_OK);
		finish();
	}
	
	private void addQuestion(String content, int status) {
		Map<String, Object> params = new HashMap<>();
		params.put("semesterID", semesterID);
		params.put("courseID", course.getCourseID());
		params.put("syllabusTeachUnitID", syllabusTeachUnitID);
		params.put("questionContent", content);
		params.put("pStatus", status);
		// Only the image names travel with the question; the file contents follow in
		// uploadImageAsync.
		params.put("imageNames", CommonUtils.getImageNames(imageList));
		mThis.submitting();
		new ApiRequest<String>(){}
				.requestTag(getRequestTag())
				.headers(getMenuStr())
				.params(params)
				.response((code, msg, data) -> {
					// With images, the progress indicator stays up after a good result, and the
					// response data becomes the folder path for the upload.
					boolean hasImg = !imageList.isEmpty();
					if (CommonFunction.checkResult(mThis, code, msg, !hasImg)) {
						if (hasImg) {
							uploadImageAsync(data);
						} else {
							mThis.endProgress();
							ToastUtil.success(mThis, "保存成功！");
							finishThis();
						}
					} else {
						mThis.endProgress();
					}
				})
				.post(Urls.ADD_ASK_QUESTION);
	}
	
	private void updateQuestion(int askQuestionID, String content, int status) {
		Map<String, Object> params = new HashMap<>();
		params.put("askQuestionID", askQuestionID);
		params.put("questionContent", content);
		params.put("pStatus", status);
		params.put("imageNames", CommonUtils.getImageNames(imageList));
		mThis.submitting();
		new ApiRequest<String>(){}
				.requestTag(getRequestTag())
				.headers(getMenuStr())
				.params(params)
				.response((code, msg, data) -> {
					// Same flow as in addQuestion: images keep the progress shown and move on to
					// the upload, otherwise the screen closes here.
					boolean hasImg = !imageList.isEmpty();
					if (CommonFunction.checkResult(mThis, code, msg, !hasImg)) {
						if (hasImg) {
							uploadImageAsync(data);
						} else {
							mThis.endProgress();
							ToastUtil.success(mThis, "保存成功！");
							finishThis();
						}
					} else {
						mThis.endProgress();
					}
				})
				.post(Urls.UPDATE_ASK_QUESTION);
	}
	
	private void uploadImageAsync(String folderPath) {
		// Encoding runs off the main thread. Each image adds a numbered pair starting at 1, so two
		// images send fileName_1, fileBase64_1, fileName_2 and fileBase64_2. Each image is
		// compressed toward 500*1024 = 512000 bytes, and one with no local URI sends an empty
		// Base64 string.
		new Thread() {
			@Override
			public void run() {
				Map<String, Object> params = new HashMap<>();
				params.put("folderPath", folderPath);
				int count = 0;
				for (ImageModel imageModel : imageList) {
					Uri imageUri = GalleryUtil.getLocalUri(imageModel);
					count++;
					params.put("fileName_" + count, imageModel.getName());
					params.put("fileBase64_" + count,
							null != imageUri
									? ImageUtil.encodeBitmap2Base64Compress(mThis, imageUri, 500*1024)
									: "");
				}
				uploadImage(params);
			}
		}.start();
	}
	
	private void uploadImage(Map<String, Object> params) {
		new ApiRequest<Object>(){}
				.requestTag(getRequestTag())
				.headers()
				.params(params)
				.response((code, msg, data) -> {
					mThis.endProgress();
					if (CommonFunction.checkResultSilently(mThis, code, msg)) {
						ToastUtil.success(mThis, "保存成功！");
					} else {
						ToastUtil.warn(mThis, "图片上传失败！");
					}
					// The question itself was already saved, so the screen closes with RESULT_OK
					// even when the image upload fails, after a warning toast.
					finishThis();
				})
				.post(Urls.UPLOAD_IMAGE_GALLERY);
	}

}
