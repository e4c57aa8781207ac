/*
 * Edits the user's login name and phone number and sends them to the server. The login name is
 * editable only when App.canModifyAccount allows it. A changed phone must first pass an SMS code
 * flow: getVerifyCode requests a code and starts a 60-second countdown, checkVerifyCode checks the
 * typed code, and only then does saveAccountInfo send the update. bkpLoginName and bkpUserPhone
 * hold the values loaded at start; they are used to detect a phone change and to roll the model
 * back when saving fails. The status bar button switches between a save action and a saving label
 * while requests run.
 */
package com.cylavik.eq.student.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.UpdateAccountInfoBinding;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.base.UserModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.timer.CommonCountDownTimer;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.RegUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class UpdateAccountInfoActivity extends BaseActivity {

    private static final Class<UpdateAccountInfoActivity> mClass = UpdateAccountInfoActivity.class;
    private static final String TAG = UpdateAccountInfoActivity.class.getSimpleName();

    private UpdateAccountInfoBinding binding;

    private UserModel userInfo;
    /**
     * Filled by updateAccountInfo and not changed afterwards; a successful save closes the screen.
     */
    private String bkpLoginName, bkpUserPhone;

    /**
     * Applies countdown ticks to the verify button. initHandler creates it on the first successful
     * code request, before startTimer needs it.
     */
    private GetVerifyCodeHandler getVerifyCodeHandler;
    private static final int MSG_COUNT_DOWN_TICK = 1;
    private static final int MSG_COUNT_DOWN_FINISH = 2;
    private CommonCountDownTimer getVerifyCodeTimer;

    private boolean modifyLoginName;
    /**
     * Id returned by addButtonToStatusBar; it is 0 until the first button is added, which is why
     * removal checks for a positive id.
     */
    private int statusBarButtonId;
    /**
     * Set when a code request succeeds and cleared once a code passes checking, so each phone
     * change needs a freshly requested code.
     */
    private boolean isGotVerifyCode;


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, mClass));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.update_account_info);
        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        // Read here because initView already depends on modifyLoginName.
        userInfo = mLoginInfo.getUserInfo();
        modifyLoginName = App.canModifyAccount();
    }

    @Override
    protected void initView() {
        saveButton();
        // When editing is allowed, the editable login name field, its required mark and its tip
        // are shown and the read-only label is hidden. Otherwise nothing is changed here.
        if (modifyLoginName) {
            binding.loginNameRequired.setVisibility(View.VISIBLE);
            binding.loginName.setVisibility(View.VISIBLE);
            binding.loginNameTip.setVisibility(View.VISIBLE);
            binding.loginNameReadonly.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // A code is requested only after the phone field passes the empty and format checks.
        binding.verify.setOnClickListener(v -> {
            if(validPhone()) {
                getVerifyCode();
            }
        });
    }

    @Override
    protected void initData() {
        updateAccountInfo();
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it sends no more messages once the screen is gone.
        stopTimer();
    }

    private void startTimer() {
        // Any running countdown is cancelled first, so only one timer feeds the handler at a time.
        stopTimer();
        getVerifyCodeTimer = new CommonCountDownTimer(60, 1000) {
            @Override
            protected void onTickTimer(long secondsTick) {
                // A tick of 0 is skipped, so the final button state comes only from onFinish,
                // which also re-enables the button. Tick values travel as a boxed Long and are
                // unboxed in handleMessage.
                if (secondsTick==0) return;
                getVerifyCodeHandler.obtainMessage(MSG_COUNT_DOWN_TICK, secondsTick).sendToTarget();
            }

            @Override
            public void onFinish() {
                getVerifyCodeHandler.sendEmptyMessage(MSG_COUNT_DOWN_FINISH);
            }
        };
        getVerifyCodeTimer.start();
    }

    private void stopTimer() {
        if (getVerifyCodeTimer !=null) {
            getVerifyCodeTimer.cancel();
            getVerifyCodeTimer = null;
        }
    }

    /**
     * Static and holding only a weak reference, so pending messages don't keep the activity alive.
     * A message that arrives after the activity is gone is dropped.
     */
    private static class GetVerifyCodeHandler extends Handler {
        private WeakReference<UpdateAccountInfoActivity> activityWR;
        private GetVerifyCodeHandler(UpdateAccountInfoActivity activity) {
            super();
            activityWR = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            UpdateAccountInfoActivity activity = activityWR.get();
            if (activity==null) return;

            switch (msg.what) {
                case MSG_COUNT_DOWN_TICK:
                    long tick = (long) msg.obj;
                    activity.binding.verify.setText(tick + "秒后重新获取");
                    activity.binding.verify.setTextColor(ContextCompat.getColor(activity, R.color.color_black));
                    break;
                case MSG_COUNT_DOWN_FINISH:
                    activity.binding.verify.setText(R.string.get_verify_code);
                    activity.binding.verify.setTextColor(ContextCompat.getColor(activity, R.color.color_primary));
                    activity.binding.verify.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread running this method.
     * The handler is created once and then reused.
     */
    private void initHandler() {
        if (getVerifyCodeHandler==null) {
            getVerifyCodeHandler = new GetVerifyCodeHandler(this);
        }
    }

    private void saveButton() {
        // The previous button is removed before the new one is added, so the bar never holds both
        // labels.
        if (statusBarButtonId>0) super.removeButtonFromStatusBar(statusBarButtonId);
        statusBarButtonId = super.addButtonToStatusBar("保存", v -> {
            // Without login name editing, an unchanged phone leaves nothing to save. With editing
            // allowed, saving continues after the login name check even when nothing changed.
            if (!modifyLoginName && !isUserPhoneModified()) {
                ToastUtil.warn(mThis, "未改变任何信息！");
                return;
            }
            if(modifyLoginName) {
                if (!validLoginName()) return;
            }
            // A changed phone goes through code checking before saving; otherwise the save is sent
            // directly.
            if(isUserPhoneModified()) {
                if(validVerifyCode()) {
                    checkVerifyCode();
                }
            } else {
                saveAccountInfo();
            }
        });
    }

    /**
     * Compares the trimmed field with the loaded phone. Both empty means unchanged; both set means
     * changed only if they differ; exactly one empty means changed. Example: loaded "" and typed
     * "123" gives true.
     */
    private boolean isUserPhoneModified() {
        String userPhone = binding.userPhone.getText().toString().trim();
        if (StringUtil.isStringEmpty(bkpUserPhone) && StringUtil.isStringEmpty(userPhone)) {
            return false;
        } else if (!StringUtil.isStringEmpty(bkpUserPhone) && !StringUtil.isStringEmpty(userPhone)) {
            return !bkpUserPhone.equals(userPhone);
        } else {
            return true;
        }
    }

    private void savingButton() {
        if (statusBarButtonId>0) super.removeButtonFromStatusBar(statusBarButtonId);
        statusBarButtonId = super.addButtonToStatusBar("正在保存...");
    }

    private void resetGetVerifyCode() {
        stopTimer();
        binding.verify.setText(R.string.get_verify_code);
        binding.verify.setTextColor(ContextCompat.getColor(mThis, R.color.color_primary));
        binding.verify.setEnabled(true);
    }

    private void updateAccountInfo() {
        bkpLoginName = userInfo.getLoginName();
        bkpUserPhone = userInfo.getPhone();
        binding.loginName.setText(bkpLoginName);
        binding.loginNameReadonly.setText(bkpLoginName);
        binding.userNum.setText(userInfo.getUserNum());
        binding.userPhone.setText(bkpUserPhone);
    }

    private void setAccountInfo(String loginName, String userPhone) {
        userInfo.setLoginName(loginName);
        userInfo.setPhone(userPhone);
    }

    private boolean validLoginName() {
        if (!CommonUtils.validEmpty(mThis, binding.loginName.getText().toString().trim(), "登录名")) return false;
        if (!RegUtil.isLoginName(binding.loginName.getText().toString().trim())) {
            ToastUtil.warnLong(mThis, "登录名格式不正确！");
            return false;
        }
        return true;
    }

    private boolean validPhone() {
        if (!CommonUtils.validEmpty(mThis, binding.userPhone.getText().toString().trim(), "手机号码")) return false;
        if (!RegUtil.isPhone(binding.userPhone.getText().toString().trim())) {
            ToastUtil.warnLong(mThis, "手机号码格式不正确！");
            return false;
        }
        return true;
    }

    private boolean validVerifyCode() {
        if (!isGotVerifyCode) {
            ToastUtil.warnLong(mThis, "请先获取验证码！");
            return false;
        }
        // A false result from RegUtil.validEmpty is treated as an empty code.
        if (!RegUtil.validEmpty(binding.verifyCode.getText().toString().trim())) {
            ToastUtil.warnLong(mThis, "验证码不能为空！");
            return false;
        }
        return true;
    }

    private void getVerifyCode() {
        // While the request runs, the button is disabled and any old code cleared. On success it
        // stays disabled until the countdown's finish message re-enables it.
        binding.verify.setText("正在获取...");
        binding.verify.setEnabled(false);
        binding.verifyCode.setText(null);

        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.userPhone.getText().toString().trim());

        new ApiRequest<Object>(){}.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, data) -> {
                    // On failure the message is shown here and the button restored at once.
                    if(CommonFunction.checkResultSilently(mThis, code, message)) {
                        isGotVerifyCode = true;
                        initHandler();
                        startTimer();
                    } else {
                        ToastUtil.error(mThis, message);
                        resetGetVerifyCode();
                    }
                }).post(Urls.GET_VERIFY_CODE_FOR_CHANGE_PHONE);
    }

    private void checkVerifyCode() {
        savingButton();

        Map<String, String> params = new HashMap<>();
        params.put("phone", binding.userPhone.getText().toString().trim());
        params.put("verifyCode", binding.verifyCode.getText().toString().trim());

        mThis.submitting();
        new ApiRequest<Object>(){}.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, data) -> {
                    mThis.endProgress();
                    // On success the flag is cleared and the verify button reset before saving, so
                    // another phone change needs a new code. On failure the save button comes back
                    // so the user can retry.
                    if (CommonFunction.checkResult(mThis, code, message, false)) {
                        isGotVerifyCode = false;
                        resetGetVerifyCode();
                        saveAccountInfo();
                    } else {
                        saveButton();
                    }
                }).post(Urls.CHECK_VERIFY_CODE_FOR_CHANGE_PHONE);
    }

    private void saveAccountInfo() {
        savingButton();
        // The model is updated before sending, and the params are read back from it. The login
        // name comes from the edit field even when that field is hidden; updateAccountInfo filled
        // it with the loaded name. The user number is sent unchanged.
        setAccountInfo(binding.loginName.getText().toString().trim(), binding.userPhone.getText().toString().trim());
        Map<String, String> params = new HashMap<>();
        params.put("loginName", userInfo.getLoginName());
        params.put("userNum", userInfo.getUserNum());
        params.put("userPhone", userInfo.getPhone());

        mThis.submitting();
        new ApiRequest<String>(){}.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, message, data) -> {
                    mThis.endProgress();
                    // The save button is restored in both outcomes. Success closes the screen;
                    // failure writes the backed-up values into userInfo again.
                    saveButton();
                    if (CommonFunction.checkResult(mThis, code, message)) {
                        mThis.finish();
                    } else {
                        setAccountInfo(bkpLoginName, bkpUserPhone);
                    }
                }).post(Urls.UPDATE_ACCOUNT_INFO);
    }
}
