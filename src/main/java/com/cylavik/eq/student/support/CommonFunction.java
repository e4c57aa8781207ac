/*
 * Static helpers shared across the student app. They map server menu function codes to screens and
 * icons, and keep login, server, version-download and per-user settings in SharedPreferences,
 * storing objects as Gson JSON. They also build the encrypted Token sent as an HTTP header or
 * WebView cookie, and handle login checks, logout navigation and API result checks. Login data
 * saved by saveLoginInfo backs isLoginInfoExist and checkIsLogin, while the Token builders read
 * App.getLoginInfo(), so they need a logged-in state. getHeader and createCookieMap both go
 * through convertLoginInfo and encryptForUrlData, and syncCookie writes the cookie form into the
 * com.tencent.smtt.sdk cookie store.
 */
package com.cylavik.eq.student.support;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.CommonActivityManager;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.feature.common.MenuTransWebViewActivity;
import com.cylavik.eq.student.feature.common.MenuWebViewActivity;
import com.cylavik.eq.student.feature.course_table.CourseTableActivity;
import com.cylavik.eq.student.feature.experiment.ExpScoreActivity;
import com.cylavik.eq.student.feature.extra_project.EPJoinedActivity;
import com.cylavik.eq.student.feature.extra_project.EPOrganizedActivity;
import com.cylavik.eq.student.feature.intelligent_teaching.AssessmentScoreActivity;
import com.cylavik.eq.student.feature.intelligent_teaching.CourseScoreActivity;
import com.cylavik.eq.student.feature.login.LoginActivity;
import com.cylavik.eq.student.feature.my_course.MyCourseActivity;
import com.cylavik.eq.student.feature.online_teaching.OTClassworkActivity;
import com.cylavik.eq.student.feature.online_teaching.OTExerciseActivity;
import com.cylavik.eq.student.feature.online_teaching.OTOnlineExamActivity;
import com.cylavik.eq.student.feature.open_course.OCCourseActivity;
import com.cylavik.eq.student.feature.setting.ChangePwdActivity;
import com.cylavik.eq.student.feature.setting.UpdateAccountInfoActivity;
import com.cylavik.eq.student.feature.sign_in.SignInActivity;
import com.cylavik.eq.student.model.assist.LoginInfoModel;
import com.cylavik.eq.student.model.base.LoginUserHeaderModel;
import com.cylavik.eq.student.model.base.ServerConfigModel;
import com.cylavik.eq.student.model.enums.EnumUtil;
import com.cylavik.eq.student.model.enums.ImplementWay;
import com.cylavik.eq.student.model.enums.LoginType;
import com.cylavik.eq.student.model.enums.Platform;
import com.cylavik.eq.student.support.interfaces.OnGetServerTimeListener;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.CipherUtil;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.SharedPreferenceUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.TextDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 公共函数
 */
public class CommonFunction {

    private static final String TAG = CommonFunction.class.getSimpleName();

    /**
     * Picks the screen to open for a menu entry. Only native entries depend on functionCode; both
     * embedded-web modes return their WebView activity for any code. For example, (原生APP, "M415")
     * gives CourseScoreActivity and (嵌套Vue网页, "M999") gives MenuTransWebViewActivity. The result
     * is null for a null argument, an unlisted native code or any other implementWay, so callers
     * must handle null before starting an activity.
     */
    public static Class<?> getRedirectClassByFunctionCode(ImplementWay implementWay, String functionCode) {
        if (implementWay == null || functionCode == null) {
            return null;
        }

        switch (implementWay) {
            case 原生APP:
                switch (functionCode) {
                    case "M113":
                        return UpdateAccountInfoActivity.class;
                    case "M114":
                        return ChangePwdActivity.class;
                    case "M403":
                        return EPOrganizedActivity.class;
                    case "M404":
                        return EPJoinedActivity.class;
                    case "M408":
                        return OCCourseActivity.class;
                    case "M413":
                        return CourseTableActivity.class;
                    case "M415":
                        return CourseScoreActivity.class;
                    case "M416":
                        return ExpScoreActivity.class;
                    case "M418":
                        return AssessmentScoreActivity.class;
                    case "M419":
                        return MyCourseActivity.class;
                    case "M426":
                        return SignInActivity.class;
                    case "M436":
                        return OTExerciseActivity.class;
                    case "M437":
                        return OTClassworkActivity.class;
                    case "M438":
                        return OTOnlineExamActivity.class;
                    default:
                        return null;
                }
            case 嵌套Mvc网页:
                return MenuWebViewActivity.class;
            case 嵌套Vue网页:
                return MenuTransWebViewActivity.class;
            default:
                return null;
        }
    }

    /**
     * Maps a function code to its menu icon and falls back to ico_menu_default for unlisted codes.
     * For example, "M416" has a native screen above but no case here, so it gets the default icon.
     * functionCode must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    public static int getIconResByFunctionCode(String functionCode) {
        switch (functionCode) {
            case "M40201":
                return R.drawable.ico_menu_investigate_evaluate;
            case "M40202":
                return R.drawable.ico_menu_evaluate_teaching;
            case "M40203":
                return R.drawable.ico_menu_my_survey;
            case "M403":
                return R.drawable.ico_menu_organized_ep;
            case "M404":
                return R.drawable.ico_menu_joined_ep;
            case "M437":
                return R.drawable.ico_menu_my_classwork;
            case "M436":
                return R.drawable.ico_menu_online_exercise;
            case "M408":
                return R.drawable.ico_menu_open_course;
            case "M438":
                return R.drawable.ico_menu_online_exam;
            case "M441":
                return R.drawable.ico_menu_quiz_record;
            case "M413":
                return R.drawable.ico_menu_course_table;
            case "M415":
                return R.drawable.ico_menu_course_score;
            case "M418":
                return R.drawable.ico_menu_assessment_score;
            case "M440":
                return R.drawable.ico_menu_erke_score;
            case "M419":
                return R.drawable.ico_menu_my_course;
            case "M425":
                return R.drawable.ico_menu_notice_announce;
            case "M426":
                return R.drawable.ico_menu_sign_in;
            case "M431":
                return R.drawable.ico_menu_off_campus;
            case "M433":
                return R.drawable.ico_menu_leave_school;
            case "M435":
                return R.drawable.ico_menu_stay_school;
            case "M439":
                return R.drawable.ico_menu_my_experiment;
            case "M443":
                return R.drawable.ico_menu_general_exam;
            case "M448":
                return R.drawable.ico_menu_exam_schedule;
            case "M452":
                return R.drawable.ico_menu_my_secondment;
            default:
                return R.drawable.ico_menu_default;
        }
    }

    /**
     * Login data is stored as one Gson JSON string under key "login_info_model" in the
     * "login_user_info" preference file. readLoginInfo, clearLoginInfo and isLoginInfoExist all
     * use the same file and key.
     */
    public static void saveLoginInfo(LoginInfoModel loginInfo) {
        SharedPreferenceUtil.savePreferenceString(App.getInstance(), "login_user_info", "login_info_model", GsonUtil.getGson().toJson(loginInfo));
    }

    /**
     * Returns null when nothing is stored or the stored text is empty; otherwise it parses the
     * JSON back with Gson.
     */
    public static LoginInfoModel readLoginInfo() {
        String loginInfoStr = SharedPreferenceUtil.getPreferenceString(App.getInstance(), "login_user_info", "login_info_model");
        if (StringUtil.isStringEmpty(loginInfoStr)) {
            return null;
        }
        return GsonUtil.getGson().fromJson(loginInfoStr, LoginInfoModel.class);
    }

    public static void clearLoginInfo() {
        SharedPreferenceUtil.removePreference(App.getInstance(), "login_user_info", "login_info_model");
    }

    /**
     * Tests only that the key is present, not that it parses. checkIsLogin uses this to decide
     * whether the user counts as logged in.
     */
    public static boolean isLoginInfoExist() {
        return SharedPreferenceUtil.isPreferenceExist(App.getInstance(), "login_user_info", "login_info_model");
    }

    public static void saveLoginType(LoginType loginType) {
        // Written next to the login info in the same "login_user_info" file, under its own key.
        SharedPreferenceUtil.savePreferenceString(App.getInstance(), "login_user_info", "login_type", EnumUtil.getEnumName(loginType));
    }

    /**
     * An absent or empty value gives LoginType.Unknown. Otherwise LoginType.valueOf must find a
     * constant with exactly the stored name; any other text throws IllegalArgumentException.
     */
    public static LoginType readLoginType() {
        String loginTypeStr = SharedPreferenceUtil.getPreferenceString(App.getInstance(), "login_user_info", "login_type");
        if (StringUtil.isStringEmpty(loginTypeStr)) {
            return LoginType.Unknown;
        }
        return LoginType.valueOf(loginTypeStr);
    }

    /**
     * Device id and the settings below share the app-wide "settings" preference file, each under
     * its own key.
     */
    public static void saveDeviceId(String deviceId) {
        SharedPreferenceUtil.savePreferenceString(App.getInstance(), "settings", "device_id", deviceId);
    }

    public static String readDeviceId() {
        return SharedPreferenceUtil.getPreferenceString(App.getInstance(), "settings", "device_id");
    }

    /**
     * 保存服务器配置
     *
     * @param serverConfig 服务器配置
     */
    public static void saveServerConfig(ServerConfigModel serverConfig) {
        SharedPreferenceUtil.savePreferenceString(App.getInstance(), "settings", "server_config", GsonUtil.getGson().toJson(serverConfig));
    }

    /**
     * 读取服务器配置
     */
    public static ServerConfigModel getServerConfig() {
        // Returns null when no config has been saved yet, so callers must check before use.
        String serverConfigStr = SharedPreferenceUtil.getPreferenceString(App.getInstance(), "settings", "server_config");
        if (StringUtil.isStringEmpty(serverConfigStr)) {
            return null;
        }
        return GsonUtil.getGson().fromJson(serverConfigStr, ServerConfigModel.class);
    }

    /**
     * 保存更多服务器配置
     *
     * @param serverConfig 服务器配置
     */
    public static void saveMoreServerConfig(ServerConfigModel serverConfig) {
        // Kept under a separate key, "more_server_config", so it never overwrites the main
        // server_config entry even though both use ServerConfigModel.
        SharedPreferenceUtil.savePreferenceString(App.getInstance(), "settings", "more_server_config", GsonUtil.getGson().toJson(serverConfig));
    }

    /**
     * 读取更多服务器配置
     */
    public static ServerConfigModel getMoreServerConfig() {
        String serverConfigStr = SharedPreferenceUtil.getPreferenceString(App.getInstance(), "settings", "more_server_config");
        if (StringUtil.isStringEmpty(serverConfigStr)) {
            return null;
        }
        return GsonUtil.getGson().fromJson(serverConfigStr, ServerConfigModel.class);
    }

    /**
     * 保存软键盘高度
     *
     * @param height 软键盘高度
     */
    public static void saveSoftKeyboardHeight(int height) {
        SharedPreferenceUtil.savePreferenceInt(App.getInstance(), "settings", "soft_keyboard_height", height);
    }

    /**
     * 获取软键盘高度
     */
    public static int getSoftKeyboardHeight() {
        // The value is whatever SharedPreferenceUtil.getPreferenceInt returns when
        // saveSoftKeyboardHeight was never called; this method adds no default of its own.
        return SharedPreferenceUtil.getPreferenceInt(App.getInstance(), "settings", "soft_keyboard_height");
    }

    /**
     * Builds the per-version preference key as "code_name"; for example, versionCode 3 and
     * versionName "x" give "3_x". Including both parts keeps builds that share one part on
     * separate keys.
     */
    private static String generateVersionKey(int versionCode, String versionName) {
        return String.format("%s_%s", versionCode, versionName);
    }

    public static void saveVersionDownloadId(int versionCode, String versionName, long id) {
        String versionKey = generateVersionKey(versionCode, versionName);
        // The id is stored as text in the "version_download_id" file, and readVersionDownloadId
        // parses it back.
        SharedPreferenceUtil.savePreferenceString(App.getInstance(), "version_download_id", versionKey, String.valueOf(id));
    }

    /**
     * Returns -1 when no id is stored for this version. A stored value that is not a valid long
     * makes Long.parseLong throw NumberFormatException.
     */
    public static long readVersionDownloadId(int versionCode, String versionName) {
        String versionKey = generateVersionKey(versionCode, versionName);
        String downloadId = SharedPreferenceUtil.getPreferenceString(App.getInstance(), "version_download_id", versionKey);
        if (StringUtil.isStringEmpty(downloadId)) {
            return -1;
        } else {
            return Long.parseLong(downloadId);
        }
    }

    public static void removeVersionDownloadId(int versionCode, String versionName) {
        String versionKey = generateVersionKey(versionCode, versionName);
        SharedPreferenceUtil.removePreference(App.getInstance(), "version_download_id", versionKey);
    }

    public static void saveDebugHostAddress(String hostAddress) {
        SharedPreferenceUtil.savePreferenceString(App.getInstance(), "settings", "debug_host_address", hostAddress);
    }

    public static String readDebugHostAddress() {
        return SharedPreferenceUtil.getPreferenceString(App.getInstance(), "settings", "debug_host_address");
    }

    /**
     * Per-user settings live in a preference file named by the user id's decimal text, so user 42
     * uses file "42" and users never share values.
     */
    public static void saveBadgeCount(int userId, int badgeCount) {
        saveUserSetting(userId, "badge_count", badgeCount);
    }

    /**
     * The existence check lets an unset count read as 0 no matter what default getPreferenceInt
     * would return.
     */
    public static int getBadgeCount(int userId) {
        if (SharedPreferenceUtil.isPreferenceExist(App.getInstance(), String.valueOf(userId), "badge_count")) {
            return getUserSettingInt(userId, "badge_count");
        }

        return 0;
    }

    public static void saveLoadFunctionCode(int userId, String functionCode) {
        saveUserSetting(userId, "load_function_code", functionCode);
    }

    /**
     * Returns null, rather than an empty string, when this user has never saved a code.
     */
    public static String getLoadFunctionCode(int userId) {
        if (SharedPreferenceUtil.isPreferenceExist(App.getInstance(), String.valueOf(userId), "load_function_code")) {
            return getUserSettingString(userId, "load_function_code");
        }

        return null;
    }

    /**
     * Read-modify-write of the user's consented exam ids, which are kept as a JSON set. The
     * TypeToken subclass carries the full HashSet<Integer> type, so Gson rebuilds Integer elements
     * instead of its default number type. Saving exam 7 and then 9 stores {7,9}; saving 7 again
     * leaves the set unchanged.
     */
    public static void saveOnlineExamConsent(int userId, int examId) {
        HashSet<Integer> examIds;
        if (SharedPreferenceUtil.isPreferenceExist(App.getInstance(), String.valueOf(userId), "online_exam_consent")) {
            examIds = getUserSetting(userId, "online_exam_consent", new TypeToken<HashSet<Integer>>() {
            }.getType());
        } else {
            examIds = new HashSet<>();
        }

        examIds.add(examId);

        saveUserSetting(userId, "online_exam_consent", examIds);
    }

    /**
     * Answers false without parsing anything when the user has no consent entry yet; otherwise it
     * checks membership in the stored set.
     */
    public static boolean getOnlineExamConsent(int userId, int examId) {
        if (SharedPreferenceUtil.isPreferenceExist(App.getInstance(), String.valueOf(userId), "online_exam_consent")) {
            HashSet<Integer> examIds = getUserSetting(userId, "online_exam_consent", new TypeToken<HashSet<Integer>>() {
            }.getType());
            return examIds.contains(examId);
        }

        return false;
    }

    /**
     * Overload resolution decides the storage format: int goes through savePreferenceInt, and
     * String binds to the more specific String overload, so it is stored raw rather than
     * JSON-quoted.
     */
    private static void saveUserSetting(int userId, String key, int content) {
        SharedPreferenceUtil.savePreferenceInt(App.getInstance(), String.valueOf(userId), key, content);
    }

    private static void saveUserSetting(int userId, String key, String content) {
        SharedPreferenceUtil.savePreferenceString(App.getInstance(), String.valueOf(userId), key, content);
    }

    /**
     * Any other Serializable value, such as the HashSet of exam ids, is stored as Gson JSON and
     * read back through getUserSetting.
     */
    private static void saveUserSetting(int userId, String key, Serializable content) {
        SharedPreferenceUtil.savePreferenceString(App.getInstance(), String.valueOf(userId), key, GsonUtil.getGson().toJson(content));
    }

    private static int getUserSettingInt(int userId, String key) {
        return SharedPreferenceUtil.getPreferenceInt(App.getInstance(), String.valueOf(userId), key);
    }

    private static String getUserSettingString(int userId, String key) {
        return SharedPreferenceUtil.getPreferenceString(App.getInstance(), String.valueOf(userId), key);
    }

    /**
     * Gson-parses the user's stored string into clazz; this works only for values written by the
     * Serializable overload.
     */
    private static <T> T getUserSetting(int userId, String key, Class<T> clazz) {
        String content = getUserSettingString(userId, key);
        return GsonUtil.getGson().fromJson(content, clazz);
    }

    /**
     * Type-based variant, used for generic collections whose element type a plain Class cannot
     * express.
     */
    private static <T> T getUserSetting(int userId, String key, Type type) {
        String content = getUserSettingString(userId, key);
        return GsonUtil.getGson().fromJson(content, type);
    }

    /**
     * Concatenates each parameter's text after running it through StringUtil.paddingLeft with
     * width 5. A null parameter throws NullPointerException at toString.
     */
    private static String createSettingMapKey(Object... params) {
        StringBuilder keyBuilder = new StringBuilder();
        for (Object param : params) {
            keyBuilder.append(StringUtil.paddingLeft(param.toString(), 5));
        }

        return keyBuilder.toString();
    }

    /**
     * Hybrid encryption for the Token. It takes a key from CipherUtil.getAESKey, AES-encrypts the
     * JSON with it, then appends "." and the key itself. It RSA-encrypts that whole string with
     * the fixed public key and exponent strings, so the AES key only travels inside the RSA layer.
     */
    public static String encryptForUrlData(String urlDataJson) {
        String aesKey = CipherUtil.getAESKey();
        String aesData = CipherUtil.aesEncrypt(urlDataJson, aesKey) + "." + aesKey;
        String publicKey = "s5ko1G3VDvdI2DM523giiET4exZe4h/hQCrTU+zF5aKCBG3B1gH8xov89Z7+mLxxpidz9nb9M5LhumClDOHRGW7ylYNqz+P3c8L+BTNefQcUEtxnbC27Ru6FsNIGJccD3MsO1vD5zMYK+IgDM0DcFTQ1/CrYfCpyJdJdJe2G00U=";
        return CipherUtil.rsaEncryptByPublic(aesData, publicKey, "AQAB");
    }

    /**
     * Returns a map holding one "Token" header, built from the encrypted JSON of the login user
     * info plus an optional extra entry. Any exception is logged and an empty map is returned, for
     * example a missing login, a failed split or a failed encryption.
     */
    public static Map<String, String> getHeader(String extraParam) {
        Map<String, String> headers = new HashMap<>();
        try {
            Map<String, String> header = new HashMap<>();
            header.put("LoginUserInfo", GsonUtil.getGson().toJson(convertLoginInfo()));
            if (StringUtil.isStringNotEmpty(extraParam)) {
                // The first piece of the split becomes the extra header's key and the second
                // becomes its value. Both go inside the encrypted JSON, not into the HTTP headers
                // directly.
                List<String> splitList = StringUtil.split(extraParam, "=");
                header.put(splitList.get(0), splitList.get(1));
            }
            headers.put("Token", encryptForUrlData(GsonUtil.getGson().toJson(header)));
        } catch (Exception e) {
            Log.e(TAG, "getHeader: ", e);
        }

        return headers;
    }

    /**
     * Copies the fields the server expects from the in-memory login info and tags the platform as
     * the app. There are no null checks, so it needs App.getLoginInfo() and its user info to be
     * set.
     */
    private static LoginUserHeaderModel convertLoginInfo() {
        LoginInfoModel loginInfo = App.getLoginInfo();
        LoginUserHeaderModel loginUserInfo = new LoginUserHeaderModel();
        loginUserInfo.setUserID(loginInfo.getUserID());
        loginUserInfo.setUserType(loginInfo.getUserInfo().getUserType());
        loginUserInfo.setUserName(loginInfo.getUserInfo().getUserName());
        loginUserInfo.setPlatform(Platform.APP端);
        return loginUserInfo;
    }

    /**
     * 判断是否登录，不提示但重定向
     *
     * @return true： 可以访问  false： 不可访问
     */
    public static boolean checkIsLoginNoTipButRedirect() {
        // No toast is shown; a missing login triggers logout(), which opens the login page and
        // closes the other activities.
        return checkIsLogin(false, true);
    }

    /**
     * 判断是否登录
     *
     * @param displayErrorMsg 是否显示错误信息
     * @param toastRedirect   是否重定向到登录页
     * @return true： 可以访问  false： 不可访问
     */
    private static boolean checkIsLogin(boolean displayErrorMsg, boolean toastRedirect) {
        if (!isLoginInfoExist()) {
            if (displayErrorMsg) {
                ToastUtil.tip(App.getInstance(), "请先登录！");
            }
            if (toastRedirect) {
                logout();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // Passes -1, which the private overload documents as showing no offline tip on the login
        // page.
        logout(-1);
    }

    /**
     * 退出登录
     *
     * @param requestCode 请求码
     */
    public static void logout(int requestCode) {
        logout(requestCode, null);
    }

    /**
     * 退出登录
     *
     * @param errorMsg 错误信息
     */
    public static void logout(String errorMsg) {
        // Uses the custom-offline mode so the login page can show errorMsg as the reason for being
        // signed out.
        logout(LoginActivity.ARG_OFFLINE_CUSTOM, errorMsg);
    }

    /**
     * 退出登录
     *
     * @param showOffline 登录页显示的下线提示，-1为不提示
     * @param errorMsg    错误信息
     */
    private static void logout(int showOffline, String errorMsg) {
        // The most recent activity serves as the launch context for the login page, which is
        // started before the other activities are closed. finishAllExclude spares every
        // LoginActivity, and if no usable activity exists, the others are still closed.
        Activity controllerActivity = CommonActivityManager.getLastActivity();
        // 已在退出中（页面正在关闭）时不再打开第二个登录页
        if (controllerActivity != null && !controllerActivity.isFinishing()) {
            LoginActivity.startActivity(controllerActivity, showOffline, errorMsg);
        }
        CommonActivityManager.finishAllExclude(LoginActivity.class);
    }

    /**
     * 获取服务器时间
     *
     * @param tag      标签
     * @param listener 事件监听器
     */
    public static void getServerTime(String tag, final OnGetServerTimeListener listener) {
        // Calls the listener once per response. A result code that checkResultSilently rejects
        // falls back to the device clock through new Date(), so callers always get a time and no
        // error toast is shown.
        new ApiRequest<Date>() {

        }.requestTag(tag).response((code, message, data) -> {
            if (checkResultSilently(App.getInstance(), code, message)) {
                listener.onGetServerTime(data);
            } else {
                listener.onGetServerTime(new Date());
            }
        }).get(Urls.GET_SERVER_TIME);
    }

    /**
     * 创建cookie数据Map
     *
     * @param isHybrid Hybrid标记
     * @return cookie数据Map
     */
    private static Map<String, Object> createCookieMap(boolean isHybrid) {
        // Hybrid pages get one "Token" cookie holding the encrypted JSON of the WebView flag and
        // user info. Other pages get two plain cookies: WebView=true and LoginUserInfo as raw
        // JSON. In the hybrid JSON the flag is the string "true"; in the plain map it is a
        // Boolean, which prints the same text.
        Map<String, Object> cookieMap = new HashMap<>();
        if (isHybrid) {
            Map<String, String> cookieMapForUrlData = new HashMap<>();
            cookieMapForUrlData.put("WebView", "true");
            cookieMapForUrlData.put("LoginUserInfo", GsonUtil.getGson().toJson(convertLoginInfo()));
            cookieMap.put("Token", encryptForUrlData(GsonUtil.getGson().toJson(cookieMapForUrlData)));
        } else {
            cookieMap.put("WebView", true);
            cookieMap.put("LoginUserInfo", GsonUtil.getGson().toJson(convertLoginInfo()));
        }

        return cookieMap;
    }

    /**
     * 同步cookie
     *
     * @param context  context
     * @param isHybrid Hybrid标记
     */
    public static void syncCookie(Context context, boolean isHybrid) {
        // Cookies are applied in a fixed order: enable cookies, wipe all existing ones, set each
        // "key=value" on BASE_URL, then persist. Wiping first ensures that switching between
        // hybrid and plain mode leaves no stale Token or LoginUserInfo cookie behind.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // On API 21 and later, removeAllCookies and flush are used; older versions use
        // removeAllCookie and CookieSyncManager.sync instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
        } else {
            cookieManager.removeAllCookie();
        }

        Map<String, Object> cookieMap = createCookieMap(isHybrid);
        for (Map.Entry<String, Object> cookieEntry : cookieMap.entrySet()) {
            cookieManager.setCookie(Urls.BASE_URL.toString(), cookieEntry.getKey() + "=" + cookieEntry.getValue());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context).sync();
        }
    }

    /**
     * 剪贴板复制URL
     *
     * @param context       context
     * @param clipLabel     剪贴板标签
     * @param downloadUrl   地址
     * @return true: 剪贴成功  false: 剪贴失败
     */
    public static boolean clipUrl(Context context, String clipLabel, String downloadUrl) {
        // Copies the URL as a raw-URI clip. Any failure, such as a missing clipboard service or a
        // null context, is logged and reported as false rather than thrown.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newRawUri(clipLabel, Uri.parse(downloadUrl));
            clipboard.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            Log.e("TAG", "clipUrl: ", e);
            return false;
        }
    }

    /**
     * Default avatar placeholder: primary-colored oval with white text. createMainHeader swaps the
     * colors to white oval with primary text, for use on primary-colored backgrounds.
     */
    public static TextDrawable createDefaultHeader(Context context, String name) {
        return createNameHeader(context, name, R.color.color_primary, R.color.color_white, 14);
    }

    public static TextDrawable createMainHeader(Context context, String name) {
        return createNameHeader(context, name, R.color.color_white, R.color.color_primary, 14);
    }

    public static TextDrawable createNameHeader(Context context, String name,
                                                int headerBackColor,
                                                int headerFontColor,
                                                int fontSizeSp) {
        // The oval shows only the last two characters of the name, and the 14sp size is converted
        // to pixels for the current display.
        String headerName = StringUtil.getLast2Char(name);
        return TextDrawable.builder(context).colorRes(headerBackColor).textColorRes(headerFontColor).fontSize(ConvertUtil.sp2px(context, fontSizeSp)).buildOval(headerName);
    }

    public static void setHeader4Default(Context context, SimpleDraweeView ivHeader, String headerUrl, String name) {
        // The name avatar is set as the Fresco placeholder, so it shows until the image at
        // headerUrl loads. setHeader4Main follows the same steps with the main-style avatar.
        ivHeader.getHierarchy().setPlaceholderImage(createDefaultHeader(context, name));
        ivHeader.setImageURI(headerUrl);
    }

    public static void setHeader4Main(Context context, SimpleDraweeView ivHeader, String headerUrl, String name) {
        ivHeader.getHierarchy().setPlaceholderImage(createMainHeader(context, name));
        ivHeader.setImageURI(headerUrl);
    }

    /**
     * Same success test with both toasts off, for callers such as getServerTime that handle
     * failure themselves.
     */
    public static Boolean checkResultSilently(Context context, int code, String message) {
        return checkResult(context, code, message, false, false);
    }

    public static Boolean checkResult(Context context, int code, String message) {
        return checkResult(context, code, message, true);
    }

    public static Boolean checkResult(Context context, int code, String message, boolean needTipSuccess) {
        return checkResult(context, code, message, needTipSuccess, true);
    }

    /**
     * Any positive code counts as success; zero and negative codes are failures. For example, code
     * 1 with needTipSuccess shows a success toast and returns true, while code 0 with needTipError
     * shows a long error toast and returns false. The boxed result is never null.
     */
    public static Boolean checkResult(Context context, int code, String message, boolean needTipSuccess, boolean needTipError) {
        if (code > 0) {
            if (needTipSuccess) {
                ToastUtil.success(context, message);
            }
            return true;
        } else {
            if (needTipError) {
                ToastUtil.errorLong(context, message);
            }
            return false;
        }
    }

}
