/*
 * Routes a scanner result Intent by its parsed result type. URI results open in the web view,
 * while text results are read as JSON carrying a type tag and typed data. A login type goes to the
 * login result screen. The sign-in types re-serialise their data and post it to the sign-in
 * endpoint, and the server reply picks a success or failure dialog. Each step runs on the calling
 * activity, which also provides the request tag, the headers and the progress state.
 */
package com.cylavik.eq.student.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.feature.common.WebViewActivity;
import com.cylavik.eq.student.feature.login.LoginScanResultActivity;
import com.cylavik.eq.student.model.assist.QrcodeSignInInfoModel;
import com.cylavik.eq.student.model.assist.ScanActivityModel;
import com.cylavik.eq.student.model.feature.login.LoginScanModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.widget.dialog.center.CenterCustomDialog;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.result.URIResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫码帮助类
 *
 */
public final class ScanUtil {

    private static final String TAG = ScanUtil.class.getSimpleName();

    /**
     * 处理扫码结果
     *
     * @param context     上下文
     * @param scanResult 扫码结果
     */
    public static void dealScanResult(BaseActivity context, Intent scanResult) {
        // The -1 default matches no ordinal, so an Intent without this extra is ignored.
        int parseResultType = scanResult.getIntExtra("parse_result_type", -1);
        if (ParsedResultType.URI.ordinal() == parseResultType) {
//            URI扫描结果
            URIResult uriResult = (URIResult) scanResult.getSerializableExtra("SCAN_RESULT");
            // Falls back to a fixed title when the URI result has an empty title.
            WebViewActivity.startActivity(context, StringUtil.empty2String(uriResult.getTitle(), "扫描结果"), uriResult.getUri());
        } else if (ParsedResultType.TEXT.ordinal() == parseResultType) {
//            TEXT扫描结果
            toActivity(context, scanResult.getStringExtra("SCAN_RESULT"));
        }
    }

    private static void toActivity(BaseActivity context, String result) {
        try {
            // This first, non-generic parse is read only for the type tag. The data is parsed
            // again below with a TypeToken, so it gets its concrete class.
            ScanActivityModel sam = GsonUtil.getGson().fromJson(result, ScanActivityModel.class);
            // Types not listed here match no case and are dropped without feedback.
            switch (sam.getType()) {
//                PC端登陆
                case LoginScanResult:
                    ScanActivityModel<LoginScanModel> loginScanActivity =
                            GsonUtil.getGson().fromJson(result,
                                    new TypeToken<ScanActivityModel<LoginScanModel>>() {
                                    }.getType());

                    LoginScanResultActivity.startActivity(context, loginScanActivity.getData());
                    break;

//                二维码签到
                case EPSignResult:
                // All three sign-in types share one path and are sent to the same endpoint.
                case TASignResult:
                case RASignResult:
                    ScanActivityModel<QrcodeSignInInfoModel> signInActivity =
                            GsonUtil.getGson().fromJson(result,
                                    new TypeToken<ScanActivityModel<QrcodeSignInInfoModel>>() {
                                    }.getType());
                    // The typed data is turned back into a JSON string because the endpoint takes
                    // it as the single form field signInJsonStr.
                    signInByQrcode(context, GsonUtil.getGson().toJson(signInActivity.getData()));
                    break;
            }
        } catch (Exception ex) {
            // Any exception while parsing or dispatching, such as text that is not this JSON
            // shape, is only logged, so the user sees no error.
            Log.e(TAG, "dealScanResult: ", ex);
        }
    }

    /**
     * 扫描二维码签到
     */
    private static void signInByQrcode(BaseActivity context, String signInStr) {
        // Paired with endProgress at the start of the response callback, which runs on both the
        // success and the failure branch.
        context.submitting();
        Map<String, String> params = new HashMap<>();
        params.put("signInJsonStr", signInStr);
        new ApiRequest<Object>() {
        }
                .requestTag(context.getRequestTag())
                .headers(context.getMenuStr())
                .params(params)
                .response((code, message, ret) -> {
                    context.endProgress();
                    // The check decides the dialog: success shows the fixed dialog, failure shows
                    // the server message.
                    if (CommonFunction.checkResultSilently(context, code, message)) {
                        showSignSuccessDialog(context);
                    } else {
                        showSignFailDialog(context, message);
                    }
                })
                .post(Urls.SIGN_IN_BY_QRCODE);
    }

    /**
     * 显示签到成功dialog
     */
    private static void showSignSuccessDialog(Context context) {
        // The close button inside the custom layout is the only dismiss handler wired here.
        new CenterCustomDialog.Builder(context)
                .beginOption()
                .contentView(R.layout.common_sign_success_dialog)
                .customInterface((dialog, contentView) ->
                        contentView.findViewById(R.id.close).setOnClickListener(v ->
                                dialog.dismiss()))
                .endOption()
                .create()
                .show();
    }

    /**
     * 显示签到失败dialog
     */
    private static void showSignFailDialog(Context context, String error) {
        new CenterCustomDialog.Builder(context)
                .beginOption()
                .contentView(R.layout.common_sign_fail_dialog)
                .customInterface((dialog, contentView) -> {
                    // Shows the server message passed in from the failed request.
                    TextView tip = contentView.findViewById(R.id.tip);
                    tip.setText(error);

                    contentView.findViewById(R.id.close).setOnClickListener(v ->
                            dialog.dismiss());
                })
                .endOption()
                .create()
                .show();
    }
}
