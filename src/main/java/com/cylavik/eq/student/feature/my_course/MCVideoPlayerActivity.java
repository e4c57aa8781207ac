/*
 * Video player for course videos that records study progress on the server. When a video starts
 * and is not yet recorded, it posts a "learned but not finished" record. Once the playback
 * position reaches the app's configured share of the duration, it posts a "finished" record. Both
 * flags reset whenever the current video changes. On back navigation it returns, as the activity
 * result, the indexes whose records succeeded and each video's current play time.
 */
package com.cylavik.eq.student.feature.my_course;

import android.content.Intent;
import android.view.View;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.feature.common.VideoPlayerActivity;
import com.cylavik.eq.student.model.base.VodVideoModel;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.my_course.MCVideoModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MCVideoPlayerActivity extends VideoPlayerActivity {

    private static final Class<MCVideoPlayerActivity> mClass = MCVideoPlayerActivity.class;

    private ArrayList<Integer> videoPlayTimeList;
    /**
     * Set to true only inside a successful server response, so a failed record is tried again the
     * next time the video starts.
     */
    private boolean isCurrentVideoLearned;
    /**
     * Set to true before the request is sent, not on success, so the finished record is posted at
     * most once per video selection even if it fails.
     */
    private boolean isCurrentVideoLearnedOver;
    /**
     * Created in beforeInit so it exists before any playback callback or result building uses it.
     * It holds the indexes whose learning record the server accepted.
     */
    private Set<Integer> playedVideoIndexSet;

    /**
     * Sends the video list and starting index as extras, and copies the caller's menu into the
     * intent with setMenuToIntent.
     */
    public static void startActivityForResult(BaseActivity activity, int requestCode, ArrayList<MCVideoModel> videoList, int videoIndex) {
        Intent intent = new Intent(activity, mClass);
        activity.setMenuToIntent(intent);
        intent.putExtra("video_list", videoList);
        intent.putExtra("video_index", videoIndex);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        playedVideoIndexSet = new HashSet<>();
    }

    @Override
    protected void onVideoChanged(VodVideoModel video, int index) {
        super.onVideoChanged(video, index);
        isCurrentVideoLearned = false;
        isCurrentVideoLearnedOver = false;
    }

    @Override
    protected void onVideoStarted(VodVideoModel video, int index) {
        super.onVideoStarted(video, index);
        if (isCurrentVideoLearned) {
            return;
        }
        learnMaterial((MCVideoModel) video, index, IsNotFlag.否.getValue());
    }

    @Override
    protected void onVideoPlaying(VodVideoModel video, int index, int duration, int position) {
        super.onVideoPlaying(video, index, duration, position);
        // mark as finished once the watched share reaches the configured ratio
        if (!isCurrentVideoLearnedOver && position / (double) duration >= App.getVideoReadOverTimeRatio()) {
            isCurrentVideoLearnedOver = true;
            learnMaterial((MCVideoModel) video, index, IsNotFlag.是.getValue());
        }
    }

    @Override
    public void pageBack(View view) {
        // The result is set before the superclass finishes the screen, so the caller always
        // receives RESULT_OK with progress data on this path.
        setResultOK();
        super.pageBack(view);
    }

    @Override
    public void onBackPressed() {
        setResultOK();
        super.onBackPressed();
    }

    private void setResultOK() {
        Intent intent = new Intent();
        // attachment_index is added only if at least one record succeeded. It is the set joined by
        // StringUtil.join, and HashSet gives no ordering.
        if(!playedVideoIndexSet.isEmpty()) {
            intent.putExtra("attachment_index", StringUtil.join(playedVideoIndexSet));
        }
        intent.putExtra("video_play_time", videoPlayTimeList = generateVideoPlayTimeList());
        mThis.setResult(BaseActivity.RESULT_OK, intent);
    }

    private ArrayList<Integer> generateVideoPlayTimeList() {
        ArrayList<Integer> result = new ArrayList<>();
        // Builds one entry per video, in list order, from getCurrentVideoTime. Position i
        // therefore matches video index i in the list the caller passed in.
        for (int i = 0; i < videoList.size(); i++) {
            result.add(videoList.get(i).getCurrentVideoTime());
        }
        return result;
    }

    /**
     * Posts a study record for one video. finishedFlag is the value of either 否 or 是. On success
     * the video counts as learned and its index is remembered; on failure only a warning toast is
     * shown.
     */
    private void learnMaterial(MCVideoModel video, int index, int finishedFlag) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", 2);
        params.put("attachmentSetDIDs", video.getAttachmentSetDID());
        params.put("attachmentSetID", video.getAttachmentSetID());
        params.put("courseTeachMaterialUnitID", video.getCourseTeachMaterialUnitID());
        params.put("finishedFlag", finishedFlag);
        new ApiRequest<Object>() {
        }.requestTag(getRequestTag()).headers(getMenuStr()).params(params)
                .response((errorCode, message, object) -> {
                    if (CommonFunction.checkResultSilently(mThis, errorCode, message)) {
                        isCurrentVideoLearned = true;
                        playedVideoIndexSet.add(index);
                    } else {
                        ToastUtil.warn(mThis, "添加学习记录失败！");
                    }
                }).post(Urls.ADD_STU_LEARNING_REC);
    }

}
