/*
 * Drives the student app's sign-in screen: portal (SSO) or own-account login, recovering a
 * forgotten password by SMS code, and a forced first-time password change. Each flow validates its
 * fields, disables its buttons, sends one ApiRequest, and on the response either moves to another
 * panel or restores the buttons and shows the server message in that panel's tip. Own-account
 * login takes two requests: a salt is fetched for the typed account, then the salted password hash
 * is posted. The fields account, salt, ticket and isGotVerifyCode carry state between these
 * requests and panels.
 */
package com.cylavik.eq.student.feature.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.LoginBinding;
import com.cylavik.eq.student.feature.MainActivity;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.base.LoginResultModel;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.LoginType;
import com.cylavik.eq.student.service.badge.BadgerService;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.auto_update.VersionUpdateManager;
import com.cylavik.eq.student.support.push.AliyunPushUtil;
import com.cylavik.eq.student.support.redis.JedisSupporter;
import com.cylavik.eq.student.support.timer.CommonCountDownTimer;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.CipherUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.RegUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The screen is one layout with several panels (loginArea, getBackPwdArea holding verifyArea and
 * setPwdArea, and changePwdArea) that the click handlers and responses show and hide, so that
 * normally only one flow is visible at a time.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Values for the showOffline argument of the three-argument startActivity; beforeInit maps
     * each to the dialog text, and any other value gives an empty message.
     */
    public static final int ARG_OFFLINE_CUSTOM = 0;
    public static final int ARG_OFFLINE_FORCE_LOGOUT = 1;
    public static final int ARG_OFFLINE_PASSWORD_CHANGED = 2;
    /**
     * Intent extra keys, read back in beforeInit.
     */
    private static final String ARG_SHOW_OFFLINE = "show_offline";
    private static final String ARG_CUSTOM_MESSAGE = "custom_message";
    private static final String ARG_REQUEST_CODE = "request_code";
    /**
     * Message codes that the countdown timer posts to GetVerifyCodeHandler, which updates the
     * get-code button on the handler's thread.
     */
    private static final int MSG_COUNT_DOWN_TICK = 1;
    private static final int MSG_COUNT_DOWN_FINISH = 2;
    private static final Class<LoginActivity> mClass = LoginActivity.class;

    private LoginBinding binding;
    private GetVerifyCodeHandler getVerifyCodeHandler;
    private CommonCountDownTimer getVerifyCodeTimer;
    /**
     * Account name that the current salt was fetched for; login() fetches a new salt when the
     * typed name no longer equals it.
     */
    private String account;
    private String salt;
    /**
     * One-time credential for setting a password without logging in, taken either from
     * checkVerifyCode (forgot password) or from a -101 login response (forced change); setNewPwd
     * and changePwd send it as "ticket".
     */
    private String ticket;
    /**
     * Gate for the next step of recovery: set only after a code request succeeds, and reset when
     * forget-password is opened again or the code is verified.
     */
    private boolean isGotVerifyCode;
    /**
     * ssoLogin, true: 门户系统(SSO)账号登录，false: EQ账号登录
     */
    private boolean ssoLogin;

    //==============================================================================================
    // 构造方法与生命周期

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, mClass));
    }

    /**
     * Used when a session ends, for example startActivity(a, ARG_OFFLINE_FORCE_LOGOUT, null); the
     * fixed request code 1999 tells beforeInit to tear down the old session, and showOffline
     * selects the warning dialog.
     */
    public static void startActivity(Activity activity, int showOffline, String customMessage) {
        Intent intent = new Intent(activity, mClass);
        intent.putExtra(ARG_REQUEST_CODE, 1999);
        intent.putExtra(ARG_SHOW_OFFLINE, showOffline);
        intent.putExtra(ARG_CUSTOM_MESSAGE, customMessage);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so any hook the base class runs from there
        // already finds it set.
        binding = DataBindingUtil.setContentView(this, R.layout.login);
        super.setTransStatusBar(R.id.login_top, true);

        super.onCreate(savedInstanceState);
        super.setNeedTwiceExit();
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        // Only launches from the three-argument startActivity carry 1999; the plain startActivity
        // skips the logout cleanup and the dialog. The cleanup below reads the logged-in user
        // through App, so it runs before App.clearLoginInfo at the end of this branch.
        if (intent.getIntExtra(ARG_REQUEST_CODE, -1) == 1999) {
            // 检查登录状态
            if (App.isLogon()) {
                // 登出时，解除Redis订阅
                JedisSupporter.logoutUnSubscribe();
                // 删除推送个人账号
                CommonUtils.deleteServerPushToken();
                // 删除阿里云推送个人账号绑定
                AliyunPushUtil.deleteAlias(mThis, App.getUserInfo().getUserID());
                // 清除应答数
                BadgerService.instance.applyCountForced(0);
            }

            // 是否被挤下线
            int showOffline = intent.getIntExtra(ARG_SHOW_OFFLINE, -1);
            // -1 is the default when no showOffline extra was given, so no dialog appears; for
            // ARG_OFFLINE_CUSTOM the caller's customMessage is shown as given.
            if (showOffline != -1) {
                String message;
                switch (showOffline) {
                    case ARG_OFFLINE_FORCE_LOGOUT:
                        message = "您的账号已在其他移动设备登录！\n如有异常，请尽快修改密码";
                        break;
                    case ARG_OFFLINE_PASSWORD_CHANGED:
                        message = "您的密码已被修改，请重新登录！\n如有异常，请联系管理员";
                        break;
                    case ARG_OFFLINE_CUSTOM:
                        message = intent.getStringExtra(ARG_CUSTOM_MESSAGE);
                        break;
                    default:
                        message = "";
                        break;
                }
                // A single confirm button and no cancel button, so the warning can only be
                // acknowledged.
                CenterDialog dlg = new CenterDialog.Builder(this)
                        .beginOption()
                        .title("警告")
                        .message(message)
                        .btnConfirmStr("确认")
                        .noBtnCancel()
                        .endOption()
                        .create();
                dlg.show();
            }
            // Stored login data is cleared on every 1999 launch, whether or not a dialog was
            // shown.
            App.clearLoginInfo();
        }
    }

    /**
     * Hides the title and starts in SSO mode; changeLoginType(true) also sets the account hint and
     * hides forget-password.
     */
    @Override
    protected void initView() {
        // ====== 登录视图 ======
        // 标题
        binding.loginTitle.setVisibility(View.GONE);
        // 切换用户类型的视图
        changeLoginType(true);
    }

    @Override
    protected void initEvent() {
        // ====== 登录视图事件 ======
        // 切换用户类型
        binding.loginEq.setOnClickListener(v -> {
            // Each switch tab acts only when it changes the mode, so tapping the already-selected
            // tab does not redraw or reset anything.
            if (ssoLogin) {
                changeLoginType(false);
            }
        });
        binding.loginSso.setOnClickListener(v -> {
            if (!ssoLogin) {
                changeLoginType(true);
            }
        });
        // 登录账号文本框内容改变事件
        binding.loginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every field's watcher clears only the tip of the panel that owns the field, so a
            // stale error disappears as soon as the user edits that input.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 隐藏提示区域
                showHideLoginError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 登录密码文本框内容改变事件
        binding.pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 隐藏提示区域
                showHideLoginError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 验证手机号文本框内容改变事件
        binding.verifyPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 隐藏提示区域
                showHideVerifyError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 验证码文本框内容改变事件
        binding.verifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 隐藏提示区域
                showHideVerifyError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 设置新密码文本框内容改变事件
        binding.setPwdNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 隐藏提示区域
                showHideSetPwdError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 确认密码文本框内容改变事件
        binding.setPwdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 隐藏提示区域
                showHideSetPwdError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 修改密码文本框内容改变事件
        binding.pwdNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 隐藏提示区域
                showHideChangePwdError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 确认密码文本框内容改变事件
        binding.pwdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 隐藏提示区域
                showHideChangePwdError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 忘记密码 -> 开启找回密码流程
        binding.forgetPwd.setOnClickListener(v -> {
            // 隐藏登录区域
            binding.loginArea.setVisibility(View.GONE);
            // 显示验证区域
            binding.getBackPwdArea.setVisibility(View.VISIBLE);
            // Opening recovery clears the phone and code and drops isGotVerifyCode, so a code
            // obtained earlier cannot be submitted without requesting a new one.
            binding.verifyArea.setVisibility(View.VISIBLE);
            // 清除上次的手机号和验证码
            binding.verifyPhone.setText(null);
            binding.verifyCode.setText(null);
            isGotVerifyCode = false;
        });
        // 执行登录
        binding.login.setOnClickListener(v -> {
            // validLogin only checks that both fields are non-empty; the ssoLogin mode then
            // decides between the plain-password portal request and the salted own-account
            // request.
            if (validLogin()) {
                // 登录账号和登录密码不为空，才执行登录
                if (ssoLogin) {
                    loginSSO();
                } else {
                    login();
                }
            }
        });

        // 设置主机地址
        binding.version.setOnClickListener(this::showSetHostAddressDialog);

        // ====== 验证码验证流程相关的事件 ======
        // 获取验证码
        binding.verify.setOnClickListener(v -> {
            // Each step of a flow runs its validator first; on failure the validator has already
            // written the reason into that panel's tip and no request is sent.
            if (validPhone())
                getVerifyCode();
        });
        // 校验验证码下一步
        binding.verifyNext.setOnClickListener(v -> {
            if (validVerifyCode())
                checkVerifyCode();
        });
        // 验证流程回退到登录流程
        binding.verifyBack.setOnClickListener(v -> {
            // 隐藏找回密码区域
            binding.getBackPwdArea.setVisibility(View.GONE);
            binding.verifyArea.setVisibility(View.GONE);
            // 显示登录区域
            binding.loginArea.setVisibility(View.VISIBLE);
        });

        // ====== 设置新密码流程 ======
        // 保存新密码
        binding.setPwdSave.setOnClickListener(v -> {
            if (validSetPwd())
                setNewPwd();
        });
        // 设置新密码回退到登录
        binding.setPwdBack.setOnClickListener(v -> {
            // 隐藏找回密码区域
            binding.getBackPwdArea.setVisibility(View.GONE);
            binding.setPwdArea.setVisibility(View.GONE);
            // 显示登录区域
            binding.loginArea.setVisibility(View.VISIBLE);
        });

        // ====== 修改密码流程 ======
        // 修改密码
        binding.confirm.setOnClickListener(v -> {
            if (validChangePwd())
                changePwd();
        });
        // 修改密码回退到登录
        binding.back.setOnClickListener(v -> {
            // Leaving the forced-change panel only swaps panels; the ticket stays in the field
            // until another flow replaces it.
            binding.changePwdArea.setVisibility(View.GONE);
            binding.loginArea.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Tapping the version label opens the shared host-address dialog, which lets the server
     * address be changed from the login screen.
     */
    private void showSetHostAddressDialog(View view) {
        CommonUtils.createSetHostAddressDialog(mThis, false, null).show();
    }

    @Override
    protected void initData() {
        binding.appFullName.setText("教育质量管理系统(TF-EQ)");
        binding.appName.setText("TF-EQ 学生版");
        binding.version.setText("V" + DeviceUtil.getVersionName(mThis));
    }

    /**
     * Runs the update check after the screen is set up, tagged with this screen's request tag.
     */
    @Override
    protected void afterInit() {
        // 检查新版本
        new VersionUpdateManager(mThis).checkUpdate(getRequestTag());
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown on destroy stops further tick and finish messages from being
        // queued for this screen.
        super.onDestroy();
        // 取消倒计时
        stopTimer();
    }

    /**
     * stopTimer runs first, so a second successful code request replaces the running countdown
     * instead of leaving two timers posting to the handler.
     */
    private void startTimer() {
        // 开启60秒倒计时
        stopTimer();
        getVerifyCodeTimer = new CommonCountDownTimer(60, 1000) {
            @Override
            protected void onTickTimer(long millisUntilFinished) {
                // A zero remaining value is not posted, so the label never shows a zero count; the
                // finish message restores the button instead.
                if (millisUntilFinished != 0) {
                    getVerifyCodeHandler.obtainMessage(MSG_COUNT_DOWN_TICK, millisUntilFinished).sendToTarget();
                }
            }

            @Override
            public void onFinish() {
                // Only this finish message re-enables the get-code button, which getVerifyCode
                // disabled when the request started.
                getVerifyCodeHandler.sendEmptyMessage(MSG_COUNT_DOWN_FINISH);
            }
        };
        getVerifyCodeTimer.start();
    }

    /**
     * Nulls the reference after cancelling, so repeated calls (from startTimer, checkVerifyCode
     * and onDestroy) do nothing extra.
     */
    private void stopTimer() {
        if (getVerifyCodeTimer != null) {
            getVerifyCodeTimer.cancel();
            getVerifyCodeTimer = null;
        }
    }

    /**
     * The handler is created once and reused by later countdowns; a no-argument Handler attaches
     * to the looper of the thread that calls this.
     */
    private void initHandler() {
        if (getVerifyCodeHandler == null) {
            getVerifyCodeHandler = new GetVerifyCodeHandler(this);
        }
    }

    //==============================================================================================
    // 辅助方法

    private static class GetVerifyCodeHandler extends Handler {

        /**
         * A weak reference lets the screen be collected while messages are still queued;
         * handleMessage then drops them.
         */
        private WeakReference<LoginActivity> activityWR;

        private GetVerifyCodeHandler(LoginActivity activity) {
            this.activityWR = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoginActivity activity = activityWR.get();
            if (activity == null) return;

            switch (msg.what) {
                case MSG_COUNT_DOWN_TICK:
                    // The value posted by onTickTimer is shown as-is in front of the seconds
                    // suffix, and the text is turned black while the button stays disabled.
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
     * The selected tab gets a white rounded background and black fake-bold text; resource 0
     * removes the background from the other tab.
     */
    private void changeSwitchView(TextView tv, boolean select) {
        tv.setBackgroundResource(select ? R.drawable.x_bg_white_radius_8dp : 0);
        tv.setTextColor(ContextCompat.getColor(mThis, select ? R.color.color_black : R.color.color_gray));
        tv.getPaint().setFakeBoldText(select);
    }

    /**
     * INVISIBLE rather than GONE keeps forget-password's space in the layout, so switching modes
     * does not shift the form.
     */
    private void changeLoginView(boolean ssoLogin) {
        binding.loginName.setHint(ssoLogin ? "门户系统登录名" : "学号/手机号/登录名");
        binding.forgetPwd.setVisibility(ssoLogin ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The only place ssoLogin is written; the two switch tabs always receive opposite selection
     * values, so exactly one looks selected.
     */
    private void changeLoginType(boolean ssoLogin) {
        this.ssoLogin = ssoLogin;
        changeSwitchView(binding.loginEq, !ssoLogin);
        changeSwitchView(binding.loginSso, ssoLogin);
        changeLoginView(ssoLogin);
    }

    /**
     * Both inputs are trimmed first, so a field of only spaces counts as empty and shows the
     * matching prompt.
     */
    private boolean validLogin() {
        // 登录账号
        String loginName = binding.loginName.getText().toString().trim();
        // 登录密码
        String loginPwd = binding.pwd.getText().toString().trim();

        // 验证登录信息不能为空
        if (!RegUtil.validEmpty(loginName)) {
            showHideLoginError("请输入账号！");
            return false;
        }
        if (!RegUtil.validEmpty(loginPwd)) {
            showHideLoginError("请输入密码！");
            return false;
        }
        return true;
    }

    private boolean validPhone() {
        // 手机号
        String phone = binding.verifyPhone.getText().toString().trim();
        if (!RegUtil.validEmpty(phone)) {
            showHideVerifyError("请输入手机号码！");
            return false;
        }
        return true;
    }

    /**
     * The code request must have succeeded before any code is accepted, and that check comes
     * before the empty check, so the "get a code first" prompt wins when both apply.
     */
    private boolean validVerifyCode() {
        if (!isGotVerifyCode) {
            showHideVerifyError("请先获取验证码！");
            return false;
        }
        if (!RegUtil.validEmpty(binding.verifyCode.getText().toString().trim())) {
            showHideVerifyError("请输入验证码！");
            return false;
        }
        return true;
    }

    /**
     * Checks run in order (empty, then CommonUtils.validPwd's rule message, then equality with the
     * confirmation), and the first failure is the one shown; e.g. "abc123" confirmed as "abc124"
     * ends with the mismatch message if validPwd returns nothing for it.
     */
    private boolean validSetPwd() {
        String pwd = binding.setPwdNew.getText().toString().trim();
        String conPwd = binding.setPwdConfirm.getText().toString().trim();
        if (!RegUtil.validEmpty(pwd)) {
            showHideSetPwdError("请输入新密码！");
            return false;
        }
        String validMessage = CommonUtils.validPwd(pwd);
        if (StringUtil.isStringNotEmpty(validMessage)) {
            showHideSetPwdError(validMessage);
            return false;
        }
        // 密码和确认密码必须一致
        if (!pwd.equals(conPwd)) {
            showHideSetPwdError("确认密码不一致！");
            return false;
        }
        return true;
    }

    /**
     * Same checks as validSetPwd but reporting into the forced-change panel.
     */
    private boolean validChangePwd() {
        String pwd = binding.pwdNew.getText().toString().trim();
        String conPwd = binding.pwdConfirm.getText().toString().trim();
        if (!RegUtil.validEmpty(pwd)) {
            showHideChangePwdError("请输入新密码！");
            return false;
        }
        String validMessage = CommonUtils.validPwd(pwd);
        if (StringUtil.isStringNotEmpty(validMessage)) {
            showHideChangePwdError(validMessage);
            return false;
        }
        // 密码和确认密码必须一致
        if (!pwd.equals(conPwd)) {
            showHideChangePwdError("确认密码不一致！");
            return false;
        }
        return true;
    }

    /**
     * A null or empty message hides the tip, which is how the text watchers clear it.
     */
    private void showHideLoginError(String message) {
        if (StringUtil.isStringNotEmpty(message)) {
            binding.loginTip.setVisibility(View.VISIBLE);
            binding.loginTip.setText(message);
        } else {
            // INVISIBLE keeps the tip's space, so showing or hiding an error does not move the
            // buttons.
            binding.loginTip.setVisibility(View.INVISIBLE);
        }
    }

    private void showHideVerifyError(String message) {
        if (StringUtil.isStringNotEmpty(message)) {
            binding.verifyTip.setVisibility(View.VISIBLE);
            binding.verifyTip.setText(message);
        } else {
            binding.verifyTip.setVisibility(View.INVISIBLE);
        }
    }

    private void showHideSetPwdError(String message) {
        if (StringUtil.isStringNotEmpty(message)) {
            binding.setPwdTip.setVisibility(View.VISIBLE);
            binding.setPwdTip.setText(message);
        } else {
            binding.setPwdTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The tomato colour is reset on every shown message because the -101 login path recolours this
     * tip orange-red afterwards.
     */
    private void showHideChangePwdError(String message) {
        if (StringUtil.isStringNotEmpty(message)) {
            binding.changePwdTip.setVisibility(View.VISIBLE);
            binding.changePwdTip.setText(message);
            binding.changePwdTip.setTextColor(ContextCompat.getColor(mThis, R.color.color_tomato));
        } else {
            binding.changePwdTip.setVisibility(View.INVISIBLE);
        }
    }

    //==============================================================================================
    // 登录流程

    private void loginSuccess() {
        // 重置应答数
        BadgerService.instance.resetCount();
        // 进入主页
        MainActivity.startActivity(mThis, false);
    }

    /**
     * Portal login: disables both tabs and the login button so the mode or the request cannot
     * change while it is in flight; every failure path re-enables all three.
     */
    private void loginSSO() {
        // 禁用按钮，并切换为“正在登陆”
        binding.loginEq.setEnabled(false);
        binding.loginSso.setEnabled(false);
        binding.login.setText("正在登录...");
        binding.login.setEnabled(false);

        Map<String, Object> params = new HashMap<>();
        String loginName = binding.loginName.getText().toString().trim();
        String loginPwd = binding.pwd.getText().toString().trim();
        params.put("loginName", loginName);
        params.put("loginPwd", loginPwd);
        // The portal password is sent as typed; unlike login() no salt request happens first.
        params.put("loginFlag", IsNotFlag.是.getValue());
        params.put("userDeviceJson", CommonUtils.getDeviceInfoJson());

        new ApiRequest<LoginResultModel>() {
        }.requestTag(getRequestTag()).withoutToken()
                .params(params)
                .response((code, message, data) -> {
                    // On success the typed portal name and password are stored on the returned
                    // user info before App.setLoginInfo saves it; loginSuccess then resets the
                    // badge count and opens the main screen.
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        data.getUserInfo().setSsoAccount(loginName);
                        data.getUserInfo().setSsoPwd(loginPwd);
                        // 登陆成功，保存登陆信息
                        App.setLoginType(LoginType.SSO);
                        App.setLoginInfo(data);

                        // 登陆成功
                        loginSuccess();
                    } else {
                        // 登陆失败，恢复按钮的状态
                        binding.loginEq.setEnabled(true);
                        binding.loginSso.setEnabled(true);
                        binding.login.setText(R.string.btn_login);
                        binding.login.setEnabled(true);

                        // 显示错误信息
                        showHideLoginError(message);
                        // Failure always returns to the login panel, with the server message in
                        // its tip.
                        binding.changePwdArea.setVisibility(View.GONE);
                        binding.loginArea.setVisibility(View.VISIBLE);
                    }
                }).post(Urls.LOGIN_SSO);
    }

    /**
     * First half of own-account login: records which account the salt belongs to, then fetches it
     * with a GET.
     */
    private void getSalt() {
        // 禁用按钮，并切换为“正在登陆”
        binding.loginEq.setEnabled(false);
        binding.loginSso.setEnabled(false);
        binding.login.setText("正在登录...");
        binding.login.setEnabled(false);

        account = binding.loginName.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);

        new ApiRequest<String>() {
        }.requestTag(getRequestTag()).withoutToken()
                .params(params)
                .response((code, message, data) -> {
                    // On success login() is called again; salt is now non-empty and account
                    // matches the field, so it goes on to post the hash, unless the name was
                    // edited while waiting, in which case it fetches once more.
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        // 获取成功，保存Salt，再次尝试登录
                        salt = data;
                        login();
                    } else {
                        // 登陆失败，恢复按钮的状态
                        binding.loginEq.setEnabled(true);
                        binding.loginSso.setEnabled(true);
                        binding.login.setText(R.string.btn_login);
                        binding.login.setEnabled(true);

                        // 显示错误信息
                        showHideLoginError(message);
                        binding.changePwdArea.setVisibility(View.GONE);
                        binding.loginArea.setVisibility(View.VISIBLE);
                    }
                }).get(Urls.GET_SALT);
    }

    /**
     * Entry point for own-account login; it either starts getSalt or, when a salt for the typed
     * account is already held, posts the hashed password.
     */
    private void login() {
        if (StringUtil.isStringEmpty(salt) || !binding.loginName.getText().toString().trim().equals(account)) {
            // 先获取Salt
            getSalt();
        } else {
            // 禁用按钮，并切换为“正在登陆”
            binding.loginEq.setEnabled(false);
            binding.loginSso.setEnabled(false);
            binding.login.setText("正在登录...");
            binding.login.setEnabled(false);

            Map<String, Object> params = new HashMap<>();
            params.put("loginName", binding.loginName.getText().toString().trim());
            // The password is hashed twice with the salt appended between rounds: for password
            // "abc" and salt "s" the value sent is md5(md5("abc") + "s").
            String pwd = CipherUtil.md5(CipherUtil.md5(binding.pwd.getText().toString().trim()) + salt);
            params.put("loginPwd", pwd);
            params.put("userDeviceJson", CommonUtils.getDeviceInfoJson());

        // salt is cleared at the start of every response, success or failure, so the next attempt
        // (including the one changePwd starts) always fetches a fresh salt first.
        new ApiRequest<LoginResultModel>() {
        }.requestTag(getRequestTag()).withoutToken()
                    .params(params)
                    .response((code, message, data) -> {
                        // 清空Salt
                        salt = null;
                        if (CommonFunction.checkResultSilently(mThis, code, message)) {
                            // 登陆成功，保存登陆信息
                            App.setLoginType(LoginType.EQ);
                            App.setLoginInfo(data);

                            // 登陆成功
                            loginSuccess();
                        } else {
                            // 登陆失败，恢复按钮的状态
                            binding.loginEq.setEnabled(true);
                            binding.loginSso.setEnabled(true);
                            binding.login.setText(R.string.btn_login);
                            binding.login.setEnabled(true);

                            // Code -101 means the password must be changed: the response still
                            // carries a ticket, and the forced-change panel opens with empty
                            // inputs and the server's message.
                            if (code == -101) {
                                // 弹出修改密码
                                ticket = data.getTicket();
                                binding.loginArea.setVisibility(View.GONE);
                                binding.changePwdArea.setVisibility(View.VISIBLE);

                                // 清除输入
                                binding.pwdNew.setText(null);
                                binding.pwdConfirm.setText(null);

                                showHideChangePwdError(message);
                                // This colour is set after showHideChangePwdError, which applies
                                // tomato; in the other order the tip would end up tomato.
                                binding.changePwdTip.setTextColor(ContextCompat.getColor(mThis, R.color.color_orange_red));
                            } else {
                                // 显示错误信息
                                showHideLoginError(message);
                                binding.changePwdArea.setVisibility(View.GONE);
                                binding.loginArea.setVisibility(View.VISIBLE);
                            }
                        }
                    }).post(Urls.LOGIN);
        }
    }

    //==============================================================================================
    // 找回密码流程

    private void getVerifyCode() {
        // Disables the get-code button and clears any old code before the request; the button
        // stays disabled through the whole countdown until the finish message.
        binding.verify.setText("正在获取...");
        binding.verify.setEnabled(false);
        binding.verifyCode.setText(null);
        Map<String, Object> params = new HashMap<>();
        String phone = binding.verifyPhone.getText().toString().trim();
        params.put("phone", phone);

        new ApiRequest<Object>() {
        }.requestTag(getRequestTag()).withoutToken()
                .params(params)
                .response((code, message, data) -> {
                    // The handler is created before the timer starts, because the timer's
                    // callbacks post to it; failure instead re-enables the button at once.
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        // 获取成功，开始倒计时
                        isGotVerifyCode = true;

                        // 初始化Handler
                        initHandler();
                        // 启动Timer
                        startTimer();
                    } else {
                        // 显示错误消息，允许再点击获取验证码
                        showHideVerifyError(message);
                        binding.verify.setText(R.string.get_verify_code);
                        binding.verify.setEnabled(true);
                    }
                }).post(Urls.GET_VERIFY_CODE);
    }

    /**
     * Both next and back are disabled while the code is checked and restored at the top of the
     * response in either outcome.
     */
    private void checkVerifyCode() {
        binding.verifyNext.setText("正在校验...");
        binding.verifyNext.setEnabled(false);
        binding.verifyBack.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        String phone = binding.verifyPhone.getText().toString().trim();
        params.put("phone", phone);
        String verifyCode = binding.verifyCode.getText().toString().trim();
        params.put("verifyCode", verifyCode);

        new ApiRequest<String>() {
        }.requestTag(getRequestTag()).withoutToken()
                .params(params)
                .response((code, message, data) -> {
                    binding.verifyNext.setText(R.string.btn_next);
                    binding.verifyNext.setEnabled(true);
                    binding.verifyBack.setEnabled(true);
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        // 校验成功，保存ticket
                        ticket = data;
                        // 恢复并清理验证码流程的相关数据
                        isGotVerifyCode = false;
                        // The timer is stopped early, so the get-code button is restored to its
                        // idle text, colour and enabled state here.
                        stopTimer();
                        binding.verify.setText(R.string.get_verify_code);
                        binding.verify.setTextColor(ContextCompat.getColor(mThis, R.color.color_primary));
                        binding.verify.setEnabled(true);

                        // 进入下一步，设置新密码
                        binding.verifyArea.setVisibility(View.GONE);
                        binding.setPwdArea.setVisibility(View.VISIBLE);

                        // 清除输入
                        binding.setPwdNew.setText(null);
                        binding.setPwdConfirm.setText(null);
                    } else {
                        // 校验失败，显示错误消息
                        showHideVerifyError(message);
                    }
                }).post(Urls.CHECK_VERIFY_CODE);
    }

    /**
     * Posts the ticket from checkVerifyCode with the new password hashed once (no salt); back is
     * disabled during the request so the panels cannot change mid-flight.
     */
    private void setNewPwd() {
        binding.setPwdSave.setText("正在设置新密码...");
        binding.setPwdSave.setEnabled(false);
        binding.setPwdBack.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("ticket", ticket);
        String pwd = binding.setPwdNew.getText().toString().trim();
        params.put("newPwd", CipherUtil.md5(pwd));

        new ApiRequest<Object>() {
        }.requestTag(getRequestTag()).withoutToken()
                .params(params)
                .response((code, message, data) -> {
                    binding.setPwdSave.setText(R.string.btn_save);
                    binding.setPwdSave.setEnabled(true);
                    binding.setPwdBack.setEnabled(true);
                    // On success the screen returns to the login panel with both login fields
                    // emptied, so the user signs in again with the new password.
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        // 设置新密码
                        ToastUtil.success(mThis, "设置新密码成功！");

                        // 显示登录流程
                        binding.getBackPwdArea.setVisibility(View.GONE);
                        binding.setPwdArea.setVisibility(View.GONE);
                        binding.loginArea.setVisibility(View.VISIBLE);

                        // 清除登录信息，等待按钮登录
                        binding.loginName.setText(null);
                        binding.pwd.setText(null);
                    } else {
                        // 设置失败，显示错误消息
                        showHideSetPwdError(message);
                    }
                }).post(Urls.SET_NEW_PWD);
    }

    //==============================================================================================
    // 修改密码流程

    private void changePwd() {
        // Posts the ticket from the -101 login response with the once-hashed new password; confirm
        // and back stay disabled on success because login continues from there.
        binding.confirm.setText("正在修改密码...");
        binding.confirm.setEnabled(false);
        binding.back.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("ticket", ticket);
        String pwd = binding.pwdNew.getText().toString().trim();
        params.put("newPwd", CipherUtil.md5(pwd));

        new ApiRequest<LoginResultModel>() {
        }.requestTag(getRequestTag()).withoutToken()
                .params(params)
                .response((code, message, data) -> {
                    // On success the new password is copied into the login field and login() runs;
                    // since salt was cleared, it goes getSalt, then the salted login request with
                    // that password.
                    if (CommonFunction.checkResultSilently(mThis, code, message)) {
                        // 重置密码成功，保存新密码
                        binding.pwd.setText(binding.pwdNew.getText().toString().trim());

                        // 修改密码成功，进行登录操作
                        login();
                    } else {
                        // Failure leaves the forced-change panel open with the message in its tip
                        // and re-enables its buttons.
                        showHideChangePwdError(message);
                        binding.confirm.setText(R.string.btn_confirm);
                        binding.confirm.setEnabled(true);
                        binding.back.setEnabled(true);
                    }
                }).post(Urls.CHANGE_INITIAL_PWD);
    }
}
