package com.cylavik.eq.student.feature.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.LoginScanResultBinding;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.feature.login.LoginScanModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫描二维码登录结果
 */
public class LoginScanResultActivity extends BaseActivity {

    private static final Class<LoginScanResultActivity> mClass = LoginScanResultActivity.class;

    /**
     * Intent extra key for the scanned LoginScanModel. startActivity and beforeInit must both use
     * it.
     */
    private static final String ARG_SCAN_INFO = "login_token";

    private LoginScanResultBinding binding;
    private LoginScanModel scanInfo;

    public static void startActivity(BaseActivity context, LoginScanModel scanInfo) {
        Intent intent = new Intent(context, mClass);
        intent.putExtra(ARG_SCAN_INFO, scanInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.login_scan_result);
        setTransStatusBar();
        setPageTitle("扫描二维码登录");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        scanInfo = (LoginScanModel) getIntent().getSerializableExtra(ARG_SCAN_INFO);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        // Confirm repeats the same request with loginFlag 是, which performs the login.
        binding.confirm.setOnClickListener(v -> loginForQrcode(IsNotFlag.是));
        binding.cancel.setOnClickListener(v -> mThis.finish());
    }

    @Override
    protected void initData() {
        // On open, the request is sent with loginFlag 否. Success only reveals the content area,
        // and the actual login waits for confirm.
        loginForQrcode(IsNotFlag.否);
    }

    @Override
    protected void afterInit() {

    }

    /**
     * Two-phase QR login. 否 checks the scanned token, and 是 completes the login and closes the
     * page.
     */
    private void loginForQrcode(IsNotFlag loginFlag) {
        Map<String, Object> params = new HashMap<>();
        params.put("qrToken", scanInfo.getQrToken());
        params.put("qrUserType", scanInfo.getQrUserType());
        params.put("loginFlag", loginFlag.getValue());
        // Confirming shows a submitting indicator, while the initial check shows a loading
        // indicator.
        if (IsNotFlag.是.equals(loginFlag)) mThis.submitting();
        else mThis.loading();
        new ApiRequest<Object>() {}
                .requestTag(getRequestTag())
                .headers()
                .params(params)
                .response((code, msg, data) -> {
                    // Progress is closed before the result check so it ends on both success and
                    // failure.
                    mThis.endProgress();
                    if (CommonFunction.checkResultSilently(mThis, code, msg)) {
                        // The flag chooses the outcome: a confirmed login toasts and finishes, and
                        // a check makes the confirm/cancel content visible.
                        if (IsNotFlag.是.equals(loginFlag)) {
                            ToastUtil.success(mThis, "登录成功!");
                            mThis.finish();
                        } else binding.content.setVisibility(View.VISIBLE);
                    } else mThis.loadError(msg);
                })
                .post(Urls.LOGIN_FOR_QRCODE);
    }
}
