/*
 * Shows a screen-cast sign-in session for one business item and ends it. initData fetches the
 * session (title, URL, four-character code, remaining time), then either the code area or the cast
 * area is shown and a one-second countdown starts. Timer callbacks and the public notification
 * methods never touch views directly; they post messages to MyHandler, which updates the UI, ends
 * the session when time runs out, and shows the ended notice. The session ends either from the
 * confirm dialog (closing the page on success) or from the countdown (always showing the ended
 * notice).
 */
package com.cylavik.eq.student.feature.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.CastScreenSignBinding;
import com.cylavik.eq.student.model.assist.CastScreenModel;
import com.cylavik.eq.student.model.assist.SignInInfoModel;
import com.cylavik.eq.student.model.enums.SignInBusinessType;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.timer.CommonCountDownTimer;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.DateUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterConfirmDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CastScreenSignActivity extends BaseActivity {
    private static final Class<CastScreenSignActivity> mClass = CastScreenSignActivity.class;

    private static final String ARG_BUSINESS_TYPE = "business_type";
    private static final String ARG_BUSINESS_ID = "business_id";

    /**
     * Message codes handled by MyHandler; each timer or outside event maps to one of these.
     */
    private static final int MSG_COUNT_DOWN_TICK = 1;
    private static final int MSG_COUNT_DOWN_FINISH = 2;
    private static final int MSG_CAST_SCREEN_STARTED = 3;
    private static final int MSG_SIGN_IN_OVER = 4;

    private CastScreenSignBinding binding;

    private SignInBusinessType businessType;
    /**
     * Defaults to -1 in beforeInit when the intent carries no ID; it is sent as extraProjectID and
     * compared in checkSignInInfo.
     */
    private int businessID;

    private MyHandler handler;
    private CommonCountDownTimer timer;

    private CenterConfirmDialog confirmOverDialog;

    /**
     * Filled by the getSignInfo response; the bind methods read it, so they run only after a
     * successful fetch.
     */
    private CastScreenModel castScreen;

    public static void startActivity(BaseActivity mThis, SignInBusinessType businessType, int businessID) {
        Intent intent = new Intent(mThis, mClass);
        // Both extras written here are read back in beforeInit under the same keys.
        mThis.setMenuToIntent(intent);
        intent.putExtra(ARG_BUSINESS_TYPE, businessType);
        intent.putExtra(ARG_BUSINESS_ID, businessID);
        mThis.startActivity(intent);
    }

    @Override protected void beforeInit() {
        businessType = (SignInBusinessType) getIntent().getSerializableExtra(ARG_BUSINESS_TYPE);
        businessID = getIntent().getIntExtra(ARG_BUSINESS_ID, -1);
        // The Handler is built with no looper argument, so its messages run on the looper of the
        // thread that calls beforeInit.
        handler = new MyHandler(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.cast_screen_sign);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("投屏签到");
        super.onCreate(savedInstanceState);
    }

    @Override protected void initView() {

    }

    @Override protected void initEvent() {
        binding.over.setOnClickListener(v -> showConfirmOverDialog());
    }

    @Override protected void initData() {
        // Only the 学工项目 type loads anything; for any other type the page stays empty and no timer
        // starts.
        switch (businessType) {
            case 学工项目:// 获取投屏码
                getSignInfo(businessID);
                break;
            default:
                break;
        }
    }

    @Override protected void afterInit() {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further tick and finish messages after the page is destroyed.
        stopTimer();
    }

    /**
     * 开启倒计时
     */
    private void startTimer(long remainingTime) {
        // An existing timer is reused as is, so a second call ignores the new remainingTime;
        // stopTimer clears the field so the next call builds a fresh timer. With remainingTime
        // 90000, ticks arrive about once a second, carrying the milliseconds left.
        if (null == timer) {
            timer = new CommonCountDownTimer(remainingTime, 1000L) {
                @Override protected void onTickTimer(long millisUntilFinished) {
                    handler.obtainMessage(MSG_COUNT_DOWN_TICK, millisUntilFinished).sendToTarget();
                }

                @Override public void onFinish() {
                    handler.sendEmptyMessage(MSG_COUNT_DOWN_FINISH);
                }
            };
        }
        timer.start();
    }

    /**
     * 停止倒计时
     */
    private void stopTimer() {
        if (null == timer) return;

        timer.cancel();
        // Clearing the reference lets stopTimer be called twice (finish message, then sign-in-over
        // message) without error.
        timer = null;
    }

    private void showConfirmOverDialog() {
        // The dialog is built once and reused; confirming ends the session manually, which closes
        // the page only if the request succeeds.
        if (null == confirmOverDialog) {
            confirmOverDialog = new CenterConfirmDialog.Builder(mThis).beginOption()
                                                                      .title("确认要结束签到吗？")
                                                                      .btnConfirm(dialog -> signInOver(false,
                                                                                                       businessID))
                                                                      .endOption()
                                                                      .create();
        }
        confirmOverDialog.show();
    }

    private void bindCodeData() {
        binding.showCodeArea.setVisibility(View.VISIBLE);
        binding.showCastArea.setVisibility(View.GONE);
        binding.castScreenUrl.setText(castScreen.getCastScreenUrl());
        // Both digit rows are filled so that when MSG_CAST_SCREEN_STARTED later swaps to the cast
        // area, that area already shows the code.
        bindCastScreenCode(castScreen.getCastScreenCode().toCharArray(), 1);
        bindCastScreenCode(castScreen.getCastScreenCode().toCharArray(), 2);
        startTimer(castScreen.getRemainingTime());
    }

    private void bindCastData() {
        binding.showCodeArea.setVisibility(View.GONE);
        binding.showCastArea.setVisibility(View.VISIBLE);
        bindCastScreenCode(castScreen.getCastScreenCode().toCharArray(), 2);
        startTimer(castScreen.getRemainingTime());
    }

    /**
     * Reads exactly the first four characters, so the code must have at least four; any further
     * characters are ignored. Area 1 fills the screenCode views and any other value fills the
     * castCode views.
     */
    private void bindCastScreenCode(char[] codes, int area) {
        if (1 == area) {
            binding.screenCode1.setText(String.valueOf(codes[0]));
            binding.screenCode2.setText(String.valueOf(codes[1]));
            binding.screenCode3.setText(String.valueOf(codes[2]));
            binding.screenCode4.setText(String.valueOf(codes[3]));
        } else {
            binding.castCode1.setText(String.valueOf(codes[0]));
            binding.castCode2.setText(String.valueOf(codes[1]));
            binding.castCode3.setText(String.valueOf(codes[2]));
            binding.castCode4.setText(String.valueOf(codes[3]));
        }
    }

    /**
     * 获取投屏签到信息
     */
    private void getSignInfo(int projectID) {
        mThis.loading();

        Map<String, Object> params = new HashMap<>();
        params.put("extraProjectID", projectID);

        new ApiRequest<CastScreenModel>() {}.requestTag(getRequestTag())
                                            .headers(getMenuStr())
                                            .params(params)
                                            .response((errCode, errMsg, data) -> {
                                                mThis.endProgress();
                                                // Only when this check passes is castScreen set and
                                                // the UI bound; otherwise the page shows the error
                                                // message instead.
                                                if (CommonFunction.checkResultSilently(mThis, errCode, errMsg)) {
                                                    castScreen = data;
                                                    binding.title.setText(castScreen.getCastScreenTitle());

                                                    // 返回码为 2 时直接显示投屏区域
                                                    if (2 == errCode) {
                                                        bindCastData();
                                                    } else {
                                                        bindCodeData();
                                                    }
                                                } else {
                                                    mThis.loadError(errMsg);
                                                }
                                            })
                                            .get(Urls.GET_CAST_SCREEN_SIGN_INFO);
    }

    /**
     * 结束签到
     *
     * @param over true：倒计时结束，无论结果如何都显示投屏已结束   false：手动结束，成功后关闭页面
     */
    private void signInOver(boolean over, int projectID) {
        mThis.submitting();
        Map<String, Object> params = new HashMap<>();
        params.put("extraProjectID", projectID);

        new ApiRequest<Object>() {}.requestTag(getRequestTag())
                                   .headers(getMenuStr())
                                   .params(params)
                                   .response((errCode, errMsg, data) -> {
                                       mThis.endProgress();
                                       // When over is false, a failed request leaves the page open
                                       // with the session still running.
                                       if (CommonFunction.checkResult(mThis, errCode, errMsg, !over)) {
                                           // When the countdown ended the session, the ended
                                           // notice is shown whether the request succeeds or
                                           // fails, so the page never stays on a finished
                                           // countdown.
                                           if (over) {
                                               handler.sendEmptyMessage(MSG_SIGN_IN_OVER);
                                           } else {
                                               mThis.finish();
                                           }
                                       } else if (over) {
                                           handler.sendEmptyMessage(MSG_SIGN_IN_OVER);
                                       }
                                   })
                                   .post(Urls.SIGN_IN_OVER);
    }

    private boolean checkSignInInfo(SignInInfoModel model) {
        // The ID is expected as "project-user". For example "12-345" matches only if businessID is
        // 12, the logged-in user ID is 345 and the types are equal; any string that does not split
        // into exactly two parts returns false.
        String[] split = model.getBusinessID().split("-");
        if (2 != split.length) return false;
        return businessType.equals(model.getBusinessType()) && businessID == Integer.parseInt(split[0]) && mLoginInfo
                .getUserID() == Integer.parseInt(split[1]);
    }

    /**
     * Called with incoming sign-in events; the check drops events for another item or user, and
     * posting to the handler moves the view change onto the handler's thread.
     */
    public void setCastScreenStarted(SignInInfoModel castScreen) {
        if (checkSignInInfo(castScreen))
            handler.sendEmptyMessage(MSG_CAST_SCREEN_STARTED);
    }

    public void setSignInOver(SignInInfoModel castScreen) {
        if (checkSignInInfo(castScreen))
            handler.sendEmptyMessage(MSG_SIGN_IN_OVER);
    }

    private static class MyHandler extends Handler {
        /**
         * A weak reference lets queued messages not keep a destroyed activity alive; once it is
         * collected, messages are dropped.
         */
        private WeakReference<CastScreenSignActivity> activityWF;

        private MyHandler(CastScreenSignActivity activity) {
            activityWF = new WeakReference<>(activity);
        }

        @Override public void handleMessage(Message msg) {
            CastScreenSignActivity activity = activityWF.get();
            if (null == activity) return;

            switch (msg.what) {
                case MSG_COUNT_DOWN_TICK:// 倒计时刷新
                    long remainingTime = (long) msg.obj;
                    activity.binding.remainingTime.setText(DateUtil.formatHMS(remainingTime, true));
                    break;
                case MSG_COUNT_DOWN_FINISH:// 倒计时结束，结束签到
                    // Forces the display to zero, since the last tick may have shown a value just
                    // above it.
                    activity.binding.remainingTime.setText(DateUtil.formatHMS(0L, true));
                    activity.stopTimer();
                    // Passing true means the ended notice follows whatever the server answers.
                    activity.signInOver(true, activity.businessID);
                    break;
                case MSG_CAST_SCREEN_STARTED:// 投屏已开启，切换页面显示
                    activity.binding.showCodeArea.setVisibility(View.GONE);
                    activity.binding.showCastArea.setVisibility(View.VISIBLE);
                    break;
                case MSG_SIGN_IN_OVER:// 签到结束，显示结束提示
                    // Stops the countdown so no tick overwrites the page after the ended notice is
                    // shown.
                    activity.stopTimer();
                    activity.loadError("投屏已结束。若想继续投屏，请重新进入该页面！");
                    break;
                default:
                    break;
            }
        }
    }
}
