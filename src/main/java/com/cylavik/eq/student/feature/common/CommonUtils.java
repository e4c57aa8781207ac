/*
 * Static helpers for the student app, built around remote calls made with ApiRequest whose
 * callbacks write results into the App singleton (server config, login info, user and function
 * list, push token) and then notify an optional OnRequestListener. Login revalidation is chained:
 * loginEQValid fetches a salt and only then calls loginValid, while loginSSOValid sends stored SSO
 * credentials in one request. Validators come in pairs, one returning an error message or null and
 * one showing that message as a toast and returning a boolean. The rest route menus to screens or
 * web views, pick semesters, format date ranges and bind list items and dividers.
 */
package com.cylavik.eq.student.feature.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.model.assist.WebViewUrlModel;
import com.cylavik.eq.student.model.base.FunctionModel;
import com.cylavik.eq.student.model.base.ImageGalleryDtlModel;
import com.cylavik.eq.student.model.base.LoginResultModel;
import com.cylavik.eq.student.model.base.ServerConfigModel;
import com.cylavik.eq.student.model.base.UserModel;
import com.cylavik.eq.student.model.base.VodVideoModel;
import com.cylavik.eq.student.model.enums.EnumUtil;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.LoginType;
import com.cylavik.eq.student.model.enums.UploadStatus;
import com.cylavik.eq.student.model.feature.common.SemesterModel;
import com.cylavik.eq.student.model.feature.login.UserDeviceModel;
import com.cylavik.eq.student.service.badge.BadgerService;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.decoration.FlexibleDividerDecoration;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.interfaces.OnConfirmHostAddressListener;
import com.cylavik.eq.student.support.interfaces.OnRequestListener;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.span.SpanUtil;
import com.cylavik.eq.student.support.sticky.StickyAdapter;
import com.cylavik.eq.student.support.sticky.StickyModel;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.CipherUtil;
import com.cylavik.eq.student.util.DateUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.FileUtil;
import com.cylavik.eq.student.util.RegUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.cylavik.eq.student.util.StringUtil.isStringEmpty;
import static com.cylavik.eq.student.util.StringUtil.isStringNotEmpty;

public final class CommonUtils {
    /**
     * Lazily created by getRequestTag and then shared by every request made here that is not tied
     * to an activity.
     */
    private static String requestTag;

    private final static String TAG = CommonUtils.class.getSimpleName();

    /**
     * Built once from the class name plus the current time in milliseconds, so later calls return
     * the same tag rather than a new one.
     */
    private static String getRequestTag() {
        if (isStringEmpty(requestTag))
            requestTag = CommonUtils.class.getSimpleName() + new Date().getTime();
        return requestTag;
    }

    /**
     * The same device JSON goes into both loginSSOValid and loginValid, so the server gets one
     * description of the phone whichever login path runs.
     */
    public static String getDeviceInfoJson() {
        UserDeviceModel device = new UserDeviceModel();
        // Terminal code 2 matches the loginDeviceType and updateReadPlatform value of 2 used by
        // the requests further down.
        device.setLoginTerminal(2);
        device.setDeviceName(DeviceUtil.getPhoneDevice());
        // Joins four Build fields with slashes, giving manufacturer, board, build id and hardware
        // in that order.
        device.setDeviceDesc(String.format("%s/%s/%s/%s", Build.MANUFACTURER, Build.BOARD, Build.ID, Build.HARDWARE));
        device.setDeviceVersion(Build.DISPLAY);
        device.setDeviceBrand(DeviceUtil.getPhoneBrand());
        device.setDeviceMode(DeviceUtil.getPhoneModel());
        device.setSystemName("Android");
        device.setSystemVersion(DeviceUtil.getAndroidVersion());
        device.setAppVersion(DeviceUtil.getVersionName(App.getInstance()));
        return GsonUtil.getGson().toJson(device);
    }

    /**
     * Shows an input dialog for the server host. On confirm it saves the host, rebuilds BASE_URL
     * from it and resets Urls. When isRequired is true, the dialog cannot be dismissed without
     * entering a value.
     */
    public static CenterDialog createSetHostAddressDialog(Context context, boolean isRequired, OnConfirmHostAddressListener onConfirmHostAddressListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_edit_text, null);
        final EditText editText = view.findViewById(R.id.text);
        editText.setMaxLines(1);
        editText.setMinLines(1);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        editText.setHint(null);
        // The field is prefilled with the previously saved host, so confirming without edits keeps
        // the current address.
        editText.setText(CommonFunction.readDebugHostAddress());
        CenterDialog.Builder builder = new CenterDialog.Builder(context)
                .beginOption()
                .title("设置主机地址")
                .customView(view)
                .btnConfirmListener(dialog -> {
                    String host = editText.getText().toString();
                    // Returning before dismiss keeps the dialog open, so the user must correct an
                    // empty value.
                    if (isStringEmpty(host)) {
                        ToastUtil.warn(context, "不能为空！");
                        return;
                    }
                    dialog.dismiss();

                    CommonFunction.saveDebugHostAddress(host);
                    // BASE_URL gets its new value before resetAll is called, so the reset runs
                    // against the new host.
                    Urls.BASE_URL.newValue(getBaseUrl(host));
                    Urls.resetAll();

                    ToastUtil.success(context, "设置成功！");
                    if (onConfirmHostAddressListener != null) {
                        onConfirmHostAddressListener.onConfirm(host);
                    }
                })
                .endOption();
        // A second option block is layered onto the same builder. It makes the dialog
        // non-cancelable and removes the cancel button, leaving confirm as the only way out.
        if (isRequired) {
            builder.beginOption()
                    .cancelable(false)
                    .noBtnCancel()
                    .endOption();
        }
        return builder.create();
    }

    public static String getHostAddress(String baseUrl) {
        int startIndex = baseUrl.indexOf("http://") + "http://".length();
        int endIndex = baseUrl.lastIndexOf(":8066");
        return baseUrl.substring(startIndex, endIndex);
    }

    public static String getBaseUrl(String hostAddress) {
        return String.format("http://%s:8066", hostAddress);
    }

    public static void sortFunction(List<FunctionModel> functionList) {
        // Sorts in place, ascending by sort number, so the caller's list is reordered.
        Collections.sort(functionList, (a, b) -> a.getSortNum() - b.getSortNum());
    }

    /**
     * Opens the screen mapped from the menu's implement way and function code, passing the whole
     * menu as the "menu" extra. Otherwise it shows a "coming soon" tip.
     */
    public static void menuRoute(Activity activity, FunctionModel model) {
        Class<?> targetClazz = CommonFunction.
                getRedirectClassByFunctionCode(model.getImplementWay(), model.getFunctionCode());
        // Because && binds tighter than ||, the screen opens when a target class exists and either
        // it is not one of the two menu web-view activities, or the menu URL is non-empty and
        // starts with "~/" or "/page/". A web-view target with URL "/page/x" opens. The same
        // target with an empty URL falls through to the tip.
        if (targetClazz != null && (targetClazz != MenuWebViewActivity.class && targetClazz != MenuTransWebViewActivity.class
                || !isStringEmpty(model.getURL()) && (model.getURL().startsWith("~/") || model.getURL().startsWith("/page/")))) {
            Intent intent = new Intent(activity, targetClazz);
            intent.putExtra("menu", model);
            activity.startActivity(intent);
        } else ToastUtil.tip(activity, "功能正在开发中，敬请期待！");
    }

    /**
     * Returns the part after "=" when the menu URL splits into exactly two pieces, so "code=A01"
     * gives "A01". A null menu, an empty URL or any other piece count gives null.
     */
    public static String getMenuCode(FunctionModel menu) {
        if (menu == null || isStringEmpty(menu.getURL())) return null;
        List<String> urlParams = StringUtil.split(menu.getURL(), "=");
        if (urlParams.size() != 2) return null;
        return urlParams.get(1);
    }

    /**
     * Same split as getMenuCode, but it stores the pair as a key and value in params, so
     * "code=A01" adds code → A01. On any other shape, params is left untouched.
     */
    public static void getMenuParam(FunctionModel menu, Map<String, Object> params) {
        if (menu == null || isStringEmpty(menu.getURL())) return;
        List<String> urlParams = StringUtil.split(menu.getURL(), "=");
        if (urlParams.size() != 2) return;
        params.put(urlParams.get(0), urlParams.get(1));
    }

    public static void redirectToWebViewUrl(BaseActivity activity, Urls.WebViewUrl key, String title,
                                            FunctionModel menu) {
        redirectToWebViewUrl(activity, key, title, menu, null);
    }

    /**
     * First asks the server which page URL belongs to the enum key, caches it in Urls, and then
     * opens either WebViewActivity or TransWebViewActivity depending on the isOldView flag in the
     * response.
     */
    public static void redirectToWebViewUrl(BaseActivity activity, Urls.WebViewUrl key, String title,
                                            FunctionModel menu, Map<String, Object> params) {
        Map<String, Object> urlParams = new HashMap<>();
        urlParams.put("key", EnumUtil.getEnumName(key));
        new ApiRequest<WebViewUrlModel>(){}
                .headers()
                .params(urlParams)
                .response((flag, message, data) -> {
                    // The false argument makes checkResult handle failures itself. On failure,
                    // nothing is opened and no callback runs.
                    if (CommonFunction.checkResult(activity, flag, message, false)) {
                        if (isStringEmpty(data.getUrl())) {
                            ToastUtil.tip(activity, "功能正在开发中，敬请期待！");
                            return;
                        }
                        // The URL is stored in Urls and then read back through getWebViewUrl, so
                        // the address that is opened is whatever Urls builds for the key after the
                        // update.
                        Urls.updateWebViewUrl(key, data.getUrl());
                        String targetUrl = Urls.getWebViewUrl(key).toString();
                        if (data.isOldView()) {
                            // For old views, the menu's own key and value pair goes in first and
                            // the caller's params are added after it. On a duplicate key, the
                            // caller's value wins. Query params are appended only when the merged
                            // map is non-empty.
                            Map<String, Object> finallyParams = new HashMap<>();
                            if (menu != null) getMenuParam(menu, finallyParams);
                            if (params != null) finallyParams.putAll(params);
                            WebViewActivity.startActivity(activity, title,
                                    !finallyParams.isEmpty() ? StringUtil.appendUrlParams(targetUrl, finallyParams) : targetUrl);
                        } else {
                            // New views take the menu code as an extra path segment instead of a
                            // query parameter. Only the caller's params are appended as a query.
                            if (menu != null) targetUrl += "/" + getMenuCode(menu);
                            TransWebViewActivity.startActivity(activity, title,
                                    params != null ? StringUtil.appendUrlParams(targetUrl, params) : targetUrl);
                        }
                    }
                })
                .get(Urls.GET_WEB_VIEW_URL);
    }

    /**
     * Returns null when the password is acceptable, otherwise the first failing rule's message.
     * Length must be 6 to 16 inclusive, checked before the character patterns. The patterns reject
     * passwords made only of digits, only of lowercase letters or only of uppercase letters.
     * "abcdefg" fails the lowercase rule, while "abc123" passes.
     */
    public static String validPwd(String pwd) {
        if (pwd.length() >= 6 && pwd.length() <= 16) {
            if (RegUtil.isPass(pwd, "^[0-9]*$"))
                return "密码不能全为数字！";
            if (RegUtil.isPass(pwd, "^[a-z]+$"))
                return "密码不能全为小写字母！";
            if (RegUtil.isPass(pwd, "^[A-Z]+$"))
                return "密码不能全为大写字母！";
            return null;
        } else return "密码需由6-16位字符组成！";
    }

    /**
     * Returns an "alias cannot be empty" message when RegUtil.validEmpty rejects the value, else
     * null.
     */
    public static String validEmpty(String val, String alias) {
        if (!RegUtil.validEmpty(val)) {
            return String.format("%s不能为空！", alias);
        }
        return null;
    }

    /**
     * Toast form of validEmpty: it shows the error and returns false, or returns true when there
     * is no error.
     */
    public static boolean validEmpty(Context context, String val, String alias) {
        String error = validEmpty(val, alias);
        if (isStringNotEmpty(error)) {
            ToastUtil.error(context, error);
            return false;
        }
        return true;
    }

    /**
     * The message gives the limit in English characters and half of it in Chinese characters,
     * using integer division, so length 20 reads as 20 and 10, and length 15 reads as 15 and 7.
     */
    public static String validLength(String val, int length, String alias) {
        if (!RegUtil.validLength(val, length)) {
            return String.format("%s的长度不能超过%s个英文字符或%s个汉字！", alias, length, length / 2);
        }
        return null;
    }

    public static boolean validLength(Context context, String val, int length, String alias) {
        String error = validLength(val, length, alias);
        if (isStringNotEmpty(error)) {
            ToastUtil.error(context, error);
            return false;
        }
        return true;
    }

    /**
     * The empty check runs first and returns at once, so an empty value never reaches the length
     * check and gets only the empty message.
     */
    public static String validEmptyAndLength(String val, int length, String alias) {
        String error = validEmpty(val, alias);
        if (isStringNotEmpty(error)) return error;
        error = validLength(val, length, alias);
        return error;
    }

    /**
     * Same order as the string form. At most one toast is shown, for the first rule that fails.
     */
    public static boolean validEmptyAndLength(Context context, String val, int length, String alias) {
        String error = validEmpty(val, alias);
        if (isStringNotEmpty(error)) {
            ToastUtil.error(context, error);
            return false;
        }
        error = validLength(val, length, alias);
        if (isStringNotEmpty(error)) {
            ToastUtil.error(context, error);
            return false;
        }
        return true;
    }

    /**
     * A BaseActivity's own tag is used so the request is grouped with that activity. Other
     * activities fall back to the shared static tag.
     */
    private static String getActivityRequestTag(Activity activity) {
        return activity instanceof BaseActivity ? ((BaseActivity) activity).getRequestTag() : getRequestTag();
    }

    /**
     * The token is stored in App before the request is sent, so the local value changes even if
     * the server call fails. Success and failure are only logged.
     */
    public static void updateServerPushToken(String pushToken) {
        App.setPushToken(pushToken);
        Map<String, Object> params = new HashMap<>();
        params.put("loginDeviceType", 2);
        params.put("deviceToken", pushToken);
        new ApiRequest<Object>(){}
            .requestTag(getRequestTag())
            .headers()
            .params(params)
            .response((flag, message, data) -> {
                if (CommonFunction.checkResultSilently(App.getInstance(), flag, message)) {
                    Log.i(TAG, "updateServerPushToken: 成功！");
                } else {
                    Log.e(TAG, "updateServerPushToken: 失败！Reason: " + message);
                }
            })
            .post(Urls.UPDATE_APP_USER_TOKEN);
    }

    public static void deleteServerPushToken() {
        // Sends no params, so the server has to identify the token from the request headers alone.
        // The result is only logged.
        new ApiRequest<Object>(){}
                .requestTag(getRequestTag())
                .headers()
                .response((flag, message, data) -> {
                    if (CommonFunction.checkResultSilently(App.getInstance(), flag, message)) {
                        Log.i(TAG, "deleteServerPushToken: 成功！");
                    } else {
                        Log.e(TAG, "deleteServerPushToken: 失败！Reason: " + message);
                    }
                })
                .post(Urls.DELETE_APP_USER_TOKEN);
    }

    /**
     * Sent without a token, unlike getMoreServerConfig, which sends the usual headers. On success,
     * the config is stored in App before the listener's onSuccess runs.
     */
    public static void getServerConfig(OnRequestListener listener) {
        new ApiRequest<ServerConfigModel>(){}
                .requestTag(getRequestTag())
                .withoutToken()
                .response((flag, message, data) -> {
                    if (CommonFunction.checkResultSilently(App.getInstance(), flag, message)) {
                        App.setServerConfig(data);
                        Log.i(TAG, "getServerConfig: 成功！");
                        if (listener != null)
                            listener.onSuccess();
                    } else {
                        Log.e(TAG, "getServerConfig: 失败！Reason: " + message);
                        if (listener != null)
                            listener.onFail(flag, message);
                    }
                })
                .get(Urls.GET_SERVER_CONFIG);
    }

    /**
     * Stores its result through App.setMoreServerConfig instead of setServerConfig, so the two
     * requests fill different parts of the app's config.
     */
    public static void getMoreServerConfig(OnRequestListener listener) {
        new ApiRequest<ServerConfigModel>(){}
                .requestTag(getRequestTag())
                .headers()
                .response((flag, message, data) -> {
                    if (CommonFunction.checkResultSilently(App.getInstance(), flag, message)) {
                        App.setMoreServerConfig(data);
                        Log.i(TAG, "getMoreServerConfig: 成功！");
                        if (listener != null) listener.onSuccess();
                    } else {
                        Log.e(TAG, "getMoreServerConfig: 失败！Reason: " + message);
                        if (listener != null) listener.onFail(flag, message);
                    }
                })
                .get(Urls.GET_MORE_SERVER_CONFIG);
    }

    /**
     * Null or empty input is returned as is. Any path without an http or https scheme gets the
     * user photo base prefixed, so "u/1.jpg" becomes App.getUserPhotoPath() + "u/1.jpg".
     */
    public static String getPhotoUrl(String photoUrl) {
        if (isStringEmpty(photoUrl)) return photoUrl;
        if (!(photoUrl.startsWith("http://") || photoUrl.startsWith("https://")))
            return App.getUserPhotoPath() + photoUrl;
        return photoUrl;
    }

    /**
     * Marks one notification as read. The app badge is reduced by one only after the server
     * confirms. Failures change nothing and show nothing.
     */
    public static void readMessage(Context context, int notifyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("notifyID", notifyId);
        params.put("updateReadPlatform", 2);
        new ApiRequest<Object>() {}
                .requestTag(getRequestTag())
                .headers()
                .params(params)
                .response((flag, message, data) -> {
                    if (CommonFunction.checkResultSilently(context, flag, message)) {
                        BadgerService.instance.minusOne();
                    }
                })
                .post(Urls.READ_MESSAGE_BY_NOTIFY);
    }

    /**
     * Requires a stored user in App. That user's SSO account and password are sent with the device
     * JSON, without a token.
     */
    public static void loginSSOValid(Activity activity, IsNotFlag loginFlag, OnRequestListener listener) {
        Map<String, Object> params = new HashMap<>();
        UserModel remoteUser = App.getUserInfo();
        params.put("loginName", remoteUser.getSsoAccount());
        params.put("loginPwd", remoteUser.getSsoPwd());
        params.put("loginFlag", loginFlag.getValue());
        params.put("userDeviceJson", getDeviceInfoJson());
        new ApiRequest<LoginResultModel>(){}
                .requestTag(getActivityRequestTag(activity))
                .withoutToken()
                .params(params)
                .response((flag, message, data) -> {
                    if (CommonFunction.checkResultSilently(activity, flag, message)) {
                        // The SSO credentials are copied from the local user into the returned
                        // user before it is saved. Otherwise setLoginInfo would replace them and
                        // the next SSO revalidation would have nothing to send.
                        data.getUserInfo().setSsoAccount(remoteUser.getSsoAccount());
                        data.getUserInfo().setSsoPwd(remoteUser.getSsoPwd());
                        App.setLoginType(LoginType.SSO);
                        App.setLoginInfo(data);
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else if (listener != null) {
                        listener.onFail(flag, message);
                    }
                })
                .post(Urls.LOGIN_SSO);
    }

    /**
     * First step of the password revalidation. A failed salt request goes to onFail, and a
     * successful one hands the salt to loginValid.
     */
    public static void loginEQValid(Activity activity, IsNotFlag loginFlag, OnRequestListener listener) {
        new ApiRequest<String>() {}
                .requestTag(getActivityRequestTag(activity))
                .headers()
                .response((flag, message, data) -> {
                    if (CommonFunction.checkResultSilently(activity, flag, message)) {
                        loginValid(activity, loginFlag, data, listener);
                    } else if (listener != null) {
                        listener.onFail(flag, message);
                    }
                })
                .get(Urls.GET_SALT_BY_ID);
    }

    private static void loginValid(Activity activity, IsNotFlag loginFlag, String salt, OnRequestListener listener) {
        Map<String, Object> params = new HashMap<>();
        // The stored plain password is concatenated with the server's salt and MD5-hashed, so the
        // server receives md5(pwd + salt) rather than the password.
        params.put("loginPwd", CipherUtil.md5(App.getUserInfo().getPwd() + salt));
        params.put("loginFlag", loginFlag.getValue());
        params.put("userDeviceJson", getDeviceInfoJson());
        new ApiRequest<LoginResultModel>(){}
                .requestTag(getActivityRequestTag(activity))
                .headers()
                .params(params)
                .response((flag, message, data) -> {
                        if (CommonFunction.checkResultSilently(activity, flag, message)) {
                            // The login type is set before the login info, so anything reading App
                            // afterwards sees EQ together with the new data.
                            App.setLoginType(LoginType.EQ);
                            App.setLoginInfo(data);

                            if (listener != null) {
                                listener.onSuccess();
                            }
                        } else {
                            // 此处已退出登录，不再回调onFail（启动时其onFail也会退出登录，登录页会打开两次）
                            CommonFunction.logout(message);
                        }
                    })
                .post(Urls.LOGIN_VALID);
    }

    /**
     * Refreshes the profile and the function list. Only login name, user name, sex, phone, ID card
     * and photo are copied from the server's user, so other local fields, such as the stored
     * password used by loginValid, are kept.
     */
    public static void getUserAndFunction(Activity activity, OnRequestListener listener) {
        new ApiRequest<LoginResultModel>(){}
                .requestTag(getRequestTag())
                .headers()
                .response((flag, message, data) -> {
                        if (CommonFunction.checkResultSilently(activity, flag, message)) {
                            // Responses arriving after logout are dropped, and neither listener
                            // callback runs in that case.
                            if (!App.isLogon()) return;
                            UserModel remoteUser = data.getUserInfo();
                            UserModel localUser = App.getUserInfo();
                            localUser.setLoginName(remoteUser.getLoginName());
                            localUser.setUserName(remoteUser.getUserName());
                            localUser.setSex(remoteUser.getSex());
                            localUser.setPhone(remoteUser.getPhone());
                            localUser.setIDCard(remoteUser.getIDCard());
                            localUser.setPhoto(remoteUser.getPhoto());

                            App.setUserInfoAndFunctionList(localUser, data.getFunctionList());

                            if (listener != null) {
                                listener.onSuccess();
                            }
                        } else {
                            if (listener != null) {
                                listener.onFail(flag, message);
                            }
                        }
                })
                .get(Urls.GET_USER_AND_FUNCTION_LIST);
    }

    /**
     * The date range helpers share one shape, start and end formatted the same way and joined by "
     * ~ ". They differ only in the DateUtil format used.
     */
    public static CharSequence getShowStartAndEndDate(Date startDate, Date endDate) {
        return DateUtil.formatNormalDate(startDate) + " ~ " + DateUtil.formatNormalDate(endDate);
    }

    public static CharSequence getShowStartAndEndCHNMonthDate(Date startDate, Date endDate) {
        return DateUtil.formatCHNMonthDate(startDate) + " ~ " + DateUtil.formatCHNMonthDate(endDate);
    }

    public static CharSequence getShowStartAndEndDateMinute(Date startDate, Date endDate) {
        return DateUtil.formatDateMinute(startDate) + " ~ " + DateUtil.formatDateMinute(endDate);
    }

    public static SemesterModel getCurrentSemester(List<SemesterModel> semesterList) {
        return getCurrentSemester(semesterList, 0);
    }

    public static SemesterModel getCurrentSemester(List<SemesterModel> semesterList, int offset) {
        return getCurrentSemester(semesterList, 0, offset);
    }

    /**
     * A positive semesterIdSort sorts ascending by semester ID, a negative one sorts descending,
     * and zero leaves the order. Sorting happens in place on the caller's list. The list must not
     * be empty.
     */
    public static SemesterModel getCurrentSemester(List<SemesterModel> semesterList, int semesterIdSort, int offset) {
        if (semesterIdSort != 0)
            Collections.sort(semesterList, (a, b) -> semesterIdSort > 0 ? a.getSemesterID().compareTo(b.getSemesterID()) : b.getSemesterID().compareTo(a.getSemesterID()));
        // Defaults to the first item when no semester has the current flag.
        int currentIndex = 0;
        for (int i = 0; i < semesterList.size(); i++) {
            SemesterModel semester = semesterList.get(i);
            if (IsNotFlag.是.equals(semester.getCurrentFlag())) {
                currentIndex = i;
                break;
            }
        }
        // The offset moves from the current semester and is clamped to the list bounds. With 5
        // items, current index 3 and offset 2, index 5 is clamped to 4. Offset -5 from index 1 is
        // clamped to 0.
        return semesterList.get(Math.min(semesterList.size() - 1, Math.max(0, currentIndex + offset)));
    }

    public static CharSequence getShowSemester(SemesterModel semester) {
        ServerConfigModel config = App.getServerConfig();
        // A semester format type of 1 in the server config shows the alias name. A missing config
        // or any other type shows the ID followed by the semester suffix.
        if (config != null && config.getSemesterFormatType() == 1)
            return semester.getSemesterAliasName();
        return semester.getSemesterID() + "学期";
    }

    /**
     * A selected item gets a dark background, primary color and bold title. Otherwise it gets the
     * selector background and a plain black title. The size is appended in smaller gray text.
     */
    public static void bindVideoInfo(Context context, View view, VodVideoModel video, boolean selected) {
        view.setBackgroundResource(selected ? R.color.color_black_12 : R.drawable.x_selector_common);
        TextView title = view.findViewById(R.id.title);
        title.setText(new SpanUtil(context)
                .append(video.getTitle())
                    .setForegroundColorRes(selected ? R.color.color_primary : R.color.color_black)
                    .setBold(selected)
                .append("（" + FileUtil.formatFileSize(video.getSizes(), 1) + "）")
                    .setFontSize(13, true)
                    .setForegroundColorRes(R.color.color_gray)
                .create());
        TextView duration = view.findViewById(R.id.duration);
        // The duration is floored to a whole long before it is formatted, so 125.9 becomes 125.
        duration.setText(DateUtil.formatHMS((long) Math.floor(video.getDuration()), true));
        SimpleDraweeView coverImg = view.findViewById(R.id.cover_img);
        coverImg.setImageURI(video.getCoverImg());
    }

    public static void sortImageGalleryDtlList(List<ImageGalleryDtlModel> dtlList) {
        // Sorts in place, ascending by sort number, the same ordering used by sortFunction.
        Collections.sort(dtlList, (a, b) -> a.getSortNum() - b.getSortNum());
    }

    /**
     * Collects names in list order and joins them with "|", so images a and b give "a|b".
     */
    public static String getImageNames(List<ImageModel> imageList) {
        List<String> imageNameList = new ArrayList<>();
        for (ImageModel image : imageList) {
            imageNameList.add(image.getName());
        }
        return StringUtil.join("|", imageNameList);
    }

    /**
     * Returns a new list of the images whose upload status is one of the given statuses, in their
     * original order. Passing no statuses gives an empty list.
     */
    public static List<ImageModel> getUploadImageList(List<ImageModel> imageList, UploadStatus... statuses) {
        List<ImageModel> ret = new ArrayList<>();
        List<UploadStatus> statusList = Arrays.asList(statuses);
        for (ImageModel image : imageList) {
            if (statusList.contains(image.getUploadStatus())) {
                ret.add(image);
            }
        }
        return ret;
    }

    /**
     * Returning true hides the divider at that position. Adapters other than StickyAdapter never
     * hide one.
     */
    public static FlexibleDividerDecoration.VisibilityProvider createVPForSticky(boolean showLastDivider) {
        return (position, parent) -> {
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    if (adapter instanceof StickyAdapter) {
                        StickyAdapter stickyAdapter = (StickyAdapter) adapter;
                        // With no data, every divider is hidden.
                        if (stickyAdapter.getData().isEmpty())
                            return true;
                        //索引分组隐藏分隔符
                        if (StickyModel.STICKY_HEAD == ((StickyModel) stickyAdapter.getItem(position)).getItemType())
                            return true;
                        // Checking the last position before looking at position + 1 keeps getItem
                        // from reading past the end. The last item's divider follows
                        // showLastDivider.
                        if (position == stickyAdapter.getData().size() - 1)
                            return !showLastDivider;
                        //分组内容之间显示分隔符
                        return StickyModel.STICKY_HEAD == ((StickyModel) stickyAdapter.getItem(position + 1)).getItemType();
                    }
                    return false;
                };
    }
}
