/*
 * Keeps process-wide state behind static accessors on the single Application instance: login info,
 * login type, two server configurations, device id, push token and network flags. Login info, both
 * server configs and the device id are read lazily from CommonFunction storage into fields on
 * first use. Each setter writes the field and storage together, so the two stay in step. Feature
 * flags and limits come from the config fetched after login, falling back to the base server
 * config, with fixed defaults when neither exists. Most accessors dereference the instance set in
 * onCreate, so they must not run before it.
 */
package com.cylavik.eq.student;

import android.app.Application;

import com.cylavik.eq.student.base.CommonActivityManager;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.model.assist.LoginInfoModel;
import com.cylavik.eq.student.model.assist.TokenModel;
import com.cylavik.eq.student.model.base.FunctionModel;
import com.cylavik.eq.student.model.base.LoginResultModel;
import com.cylavik.eq.student.model.base.ServerConfigModel;
import com.cylavik.eq.student.model.base.UserModel;
import com.cylavik.eq.student.model.enums.IsNotFlag;
import com.cylavik.eq.student.model.enums.LoginType;
import com.cylavik.eq.student.model.enums.NetStatus;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.util.InitUtil;
import com.cylavik.eq.student.util.StringUtil;

import java.util.List;
import java.util.UUID;

/**
 * 应用：全局的登录信息、服务器配置、文件路径、设备及网络状态。
 * 登录信息、登录方式、设备ID、服务器配置保存在SharedPreferences中（CommonFunction），此处缓存。
 */
public class App extends Application {

    /**
     * Assigned in onCreate; until then any static accessor that reads through it throws
     * NullPointerException.
     */
    private static App instance;

    /**
     * Null means either not loaded yet or not logged in, so getLoginInfo reads storage again on
     * each call while it stays null.
     */
    private LoginInfoModel loginInfo;
    private ServerConfigModel serverConfig;
    /**
     * Takes priority over serverConfig when answering feature flags; see getFlagConfig.
     */
    private ServerConfigModel moreServerConfig;
    private String deviceId;
    /**
     * This and the next two fields live only in memory and are not written through CommonFunction,
     * so they reset when the process restarts.
     */
    private String pushToken;
    private boolean enableWifi;
    private NetStatus netStatus;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the static accessors already work for everything that runs later in this
        // method.
        instance = this;

        // 应用已保存的主机地址（同“设置主机地址”确认时）
        String host = CommonFunction.readDebugHostAddress();
        // Only a non-empty saved host overrides the base URL; otherwise Urls keep their defaults.
        if (StringUtil.isStringNotEmpty(host)) {
            Urls.BASE_URL.newValue(CommonUtils.getBaseUrl(host));
            Urls.resetAll();
        }

        // 含异常捕获CrashHandler的初始化
        InitUtil.init(this);
        CommonActivityManager.initActivityLifecycleCallback();
    }

    @Override
    public void onTerminate() {
        // App-level teardown runs before the framework's own onTerminate.
        InitUtil.terminate(this);
        super.onTerminate();
    }

    public static App getInstance() {
        return instance;
    }

    // region 登录信息
    /**
     * @return 未登录时为null
     */
    public static LoginInfoModel getLoginInfo() {
        // If storage also has nothing, the field stays null and the caller sees "not logged in".
        if (instance.loginInfo == null) {
            instance.loginInfo = CommonFunction.readLoginInfo();
        }
        return instance.loginInfo;
    }

    public static void setLoginInfo(LoginResultModel loginResult) {
        // Builds a fresh LoginInfoModel from the server result, replacing any previous login info
        // in memory and storage.
        saveLoginInfo(new LoginInfoModel(loginResult));
    }

    private static void saveLoginInfo(LoginInfoModel info) {
        instance.loginInfo = info;
        CommonFunction.saveLoginInfo(info);
    }

    public static void clearLoginInfo() {
        // Clears both the cache and storage, so isLogon turns false and later reads do not bring
        // the old login back.
        instance.loginInfo = null;
        CommonFunction.clearLoginInfo();
    }

    public static boolean isLogon() {
        return getLoginInfo() != null;
    }

    public static void setLoginType(LoginType loginType) {
        CommonFunction.saveLoginType(loginType);
    }

    public static boolean isLoginSSO() {
        // The login type is not cached; it is read from storage on every call.
        return LoginType.SSO.equals(CommonFunction.readLoginType());
    }

    public static UserModel getUserInfo() {
        LoginInfoModel info = getLoginInfo();
        return info == null ? null : info.getUserInfo();
    }

    public static void setUserInfo(UserModel user) {
        // Precondition: a user is logged in. With no login info, info is null and setUserInfo
        // throws NullPointerException. The whole model is then saved back.
        LoginInfoModel info = getLoginInfo();
        info.setUserInfo(user);
        saveLoginInfo(info);
    }

    public static void setUserInfoAndFunctionList(UserModel user, List<FunctionModel> functionList) {
        // Same precondition as setUserInfo; the user and function list are updated together and
        // saved in one write.
        LoginInfoModel info = getLoginInfo();
        info.setUserInfo(user);
        info.setFunctionList(functionList);
        saveLoginInfo(info);
    }

    public static void setVerifyToken(TokenModel token) {
        // Same precondition; only the verify token changes before the whole model is saved.
        LoginInfoModel info = getLoginInfo();
        info.setVerifyToken(token);
        saveLoginInfo(info);
    }

    public static FunctionModel getFunctionByCode(String functionCode) {
        LoginInfoModel info = getLoginInfo();
        // Linear search that returns the first match, or null when logged out or the list is null.
        // For example, codes [A, B] with functionCode B returns the second entry. A null
        // functionCode throws on equals.
        if (info != null && info.getFunctionList() != null) {
            for (FunctionModel function : info.getFunctionList()) {
                if (functionCode.equals(function.getFunctionCode())) {
                    return function;
                }
            }
        }
        return null;
    }

    public static boolean hasFunction(String functionCode) {
        return getFunctionByCode(functionCode) != null;
    }
    // endregion

    // region 服务器配置
    public static ServerConfigModel getServerConfig() {
        // Lazy read from storage; a null result is retried on the next call.
        if (instance.serverConfig == null) {
            instance.serverConfig = CommonFunction.getServerConfig();
        }
        return instance.serverConfig;
    }

    public static void setServerConfig(ServerConfigModel config) {
        // Updates the cache and storage in one step so later reads agree.
        instance.serverConfig = config;
        CommonFunction.saveServerConfig(config);
    }

    public static void setMoreServerConfig(ServerConfigModel config) {
        // Replaces the flag source used by getFlagConfig from now on.
        instance.moreServerConfig = config;
        CommonFunction.saveMoreServerConfig(config);
    }

    /**
     * 功能开关取自更多服务器配置（登录后获取），没有时取服务器配置
     */
    private static ServerConfigModel getFlagConfig() {
        // Lazy load of the post-login config. If it is still null, the base server config is used,
        // which may also be null.
        if (instance.moreServerConfig == null) {
            instance.moreServerConfig = CommonFunction.getMoreServerConfig();
        }
        return instance.moreServerConfig != null ? instance.moreServerConfig : getServerConfig();
    }

    public static boolean canModifyAccount() {
        ServerConfigModel config = getFlagConfig();
        // True only when the flag equals the value of IsNotFlag.是; no config at all means false.
        // The next two flag methods follow the same rule.
        return config != null && IsNotFlag.是.getValue() == config.getStudentModifyAccountFlag();
    }

    public static boolean canViewCourseScoreDetail() {
        ServerConfigModel config = getFlagConfig();
        return config != null && IsNotFlag.是.getValue() == config.getCourseScoreDetailFlag();
    }

    public static boolean useWebView() {
        ServerConfigModel config = getFlagConfig();
        return config != null && IsNotFlag.是.getValue() == config.getWebViewFlag();
    }

    /**
     * 视频观看进度达到此比例视为看完
     */
    public static double getVideoReadOverTimeRatio() {
        ServerConfigModel config = getFlagConfig();
        // With no config the ratio is 1, so the whole video must be watched.
        return config == null ? 1 : config.getCtmVideoReadOverTimeRatio();
    }

    /**
     * 在线考试须知的阅读时间（秒）
     */
    public static int getConsentTime() {
        ServerConfigModel config = getFlagConfig();
        // With no config the reading time is 0 seconds.
        return config == null ? 0 : config.getOnlineExamConsentTime();
    }
    // endregion

    // region 文件路径
    public static String getFileUploadPath() {
        return Urls.BASE_UPLOAD_PATH.toString();
    }

    public static String getUserPhotoPath() {
        return Urls.USER_PHOTO_PATH.toString();
    }

    public static String getMaterialCoverPath() {
        return Urls.MATERIAL_COVER_PATH.toString();
    }

    public static String getExaminationPaperPath() {
        return Urls.BASE_EXAM_ANSWER_IMAGE_PATH.toString();
    }

    public static String getAppIconPath() {
        // Relies on string concatenation calling BASE_IMAGE_PATH's toString, then appends the
        // fixed "/AppIcon/" segment.
        return Urls.BASE_IMAGE_PATH + "/AppIcon/";
    }
    // endregion

    // region 设备、推送、网络
    /**
     * 本机标识：首次使用时生成并保存
     */
    public static String getDeviceId_2() {
        // Resolved once per process: from storage if present, otherwise a new id is generated and
        // stored, so the id stays stable across launches while storage keeps it.
        if (instance.deviceId == null) {
            String id = CommonFunction.readDeviceId();
            if (StringUtil.isStringEmpty(id)) {
                // A random UUID with its four dashes removed leaves 32 hexadecimal characters.
                id = UUID.randomUUID().toString().replace("-", "");
                CommonFunction.saveDeviceId(id);
            }
            instance.deviceId = id;
        }
        return instance.deviceId;
    }

    public static String getPushToken() {
        return instance.pushToken;
    }

    public static void setPushToken(String pushToken) {
        // Not persisted; a new process starts with null until this is set again.
        instance.pushToken = pushToken;
    }

    public static boolean isEnableWifi() {
        return instance.enableWifi;
    }

    public static void setEnableWifi(boolean enableWifi) {
        instance.enableWifi = enableWifi;
    }

    public static void setNetStatus(NetStatus netStatus) {
        instance.netStatus = netStatus;
    }
    // endregion
}
