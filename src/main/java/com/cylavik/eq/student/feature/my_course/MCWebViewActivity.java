/*
 * Web viewer that opens a course material's file URL and reports a study record once the page has
 * loaded. Word, PPT and PDF attachments are recorded as read but not finished, while any other
 * attachment type is recorded as finished. The toolbar back, the close action and the system back
 * all set RESULT_OK with the material's list index, so the caller can refresh that row.
 */
package com.cylavik.eq.student.feature.my_course;

import android.content.Intent;
import android.view.View;

import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.feature.common.WebViewActivity;
import com.cylavik.eq.student.model.enums.AttachmentType;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.my_course.CourseTeachMaterialDtlModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ToastUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MCWebViewActivity extends WebViewActivity {

    private static final Class<MCWebViewActivity> mClass = MCWebViewActivity.class;

    private CourseTeachMaterialDtlModel material;
    /**
     * Holds -1 when the starting intent carried no index, and that -1 is returned as-is in the
     * result.
     */
    private int index;

    private boolean isLearned;

    private static final String MATERIAL = "material";
    private static final String INDEX = "index";

    // attachment types that count as read, but not finished, once opened
    private static final List<AttachmentType> LEARNED_IS_NOT_FINISHED_AT = Arrays.asList(AttachmentType.Word, AttachmentType.PPT, AttachmentType.PDF);

    /**
     * The title and URL extras come from the material's attachment name and file path. The full
     * material is also passed so the load listener can build the record request.
     */
    public static void startActivityForResult(BaseActivity activity, int requestCode, CourseTeachMaterialDtlModel material, int index) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra("default_title", material.getAttachmentName());
        intent.putExtra("url", material.getFileFullPath());
        intent.putExtra(MATERIAL, material);
        intent.putExtra(INDEX, index);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void beforeInitData() {
        Intent intent = getIntent();
        material = (CourseTeachMaterialDtlModel) intent.getSerializableExtra(MATERIAL);
        index = intent.getIntExtra(INDEX, -1);
        // The load listener is registered in beforeInitData so it is in place before any page
        // loads. Each time the listener fires, another study record is posted.
        super.setOnPageLoadedListener(url -> learnMaterial(material));
    }

    @Override
    public void pageBack(View view) {
        setResultOK();
        super.pageBack(view);
    }

    @Override
    public void pageClose(View view) {
        setResultOK();
        super.pageClose(view);
    }

    @Override
    public void onBackPressed() {
        setResultOK();
        super.onBackPressed();
    }

    /**
     * The index is returned whether or not the record request succeeded, or was even sent.
     */
    private void setResultOK(){
        Intent intent = new Intent();
        intent.putExtra("attachment_index", index);
        super.setResult(BaseActivity.RESULT_OK, intent);
    }

    private void learnMaterial(CourseTeachMaterialDtlModel material) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", 2);
        params.put("attachmentSetDIDs", material.getAttachmentSetDID());
        params.put("attachmentSetID", material.getAttachmentSetID());
        params.put("courseTeachMaterialUnitID", material.getCourseTeachMaterialUnitID());
        // For example, a PDF posts the value of 否, meaning read only, while an Excel or ZIP file
        // posts the value of 是, meaning finished, on the first load.
        params.put("finishedFlag", LEARNED_IS_NOT_FINISHED_AT.contains(material.getAttachmentType()) ? IsNotFlag.否.getValue() : IsNotFlag.是.getValue());
        new ApiRequest<Object>() {
        }.requestTag(getRequestTag()).headers(getMenuStr()).params(params)
                .response((errorCode, message, object) -> {
                    if (CommonFunction.checkResultSilently(mThis, errorCode, message)) {
                        isLearned = true;
                    } else {
                        ToastUtil.warn(mThis, "添加学习记录失败！");
                    }
                }).post(Urls.ADD_STU_LEARNING_REC);
    }

}
