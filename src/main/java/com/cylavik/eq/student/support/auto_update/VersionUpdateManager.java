/*
 * Checks the server for a newer app version, then guides the user through download and install
 * with dialogs. checkUpdate is the entry point: its response either clears saved state and calls
 * back, shows the update prompt, or, when a download id was saved for the offered version, turns
 * that download's status into a progress, re-download or install prompt. beginUpdate and
 * initDownloader start a Downloader whose listener records the id, polls progress with a Timer and
 * posts results to MyHandler, which runs the dialog steps. mStatus, mDownloadId, mUpdateInfo and
 * mTimer are shared by the listener, the timer task and the handler, and mUpdateInfo must be set
 * by checkUpdate before any dialog or download method runs.
 */
package com.cylavik.eq.student.support.auto_update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.CommonActivityManager;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.model.base.VersionUpdateModel;
import com.cylavik.eq.student.model.enums.VersionUpdateStatus;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.download.DownloadListener;
import com.cylavik.eq.student.support.download.DownloadPanel;
import com.cylavik.eq.student.support.download.Downloader;
import com.cylavik.eq.student.support.interfaces.CallbackFunction;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.CipherUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.FileUtil;
import com.cylavik.eq.student.util.SharedPreferenceUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.dialog.center.CenterDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 版本更新管理器
 * <p/>
 * 该管理器用于管理版本更新：检查最新版本、提醒更新、下载安装包及安装应用
 */

public class VersionUpdateManager {

    private static final String         TAG               = VersionUpdateManager.class.getSimpleName();
    /**
     * SharedPreferences file that holds downloaded APK paths, each stored under a key built by
     * generateAppFileUriKey.
     */
    private static final String         SP_APP_FILE_PATH  = "app_file_uri";

    /**
     * These codes serve twice: as Message.what values sent to MyHandler and as values of mStatus,
     * which beginUpdate compares against DOWNLOADING.
     */
    private static final int            DOWNLOADING       = 1;            // 下载进度 message
    private static final int            DOWNLOAD_COMPLETED= 2;            // 下载完成 message
    private static final int            DOWNLOAD_FAILED   = 3;            // 下载失败 message
    private static final int            DOWNLOAD_CANCELED = 4;            // 下载取消 message

    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds this manager; timer and download callbacks post here to reach that thread.
     */
    private final MyHandler             mHandler;
    private final Context               mContext;
    private final CallbackFunction      mFunction;
    private DownloadPanel               mPanel;
    private Downloader                  mDownloader;
    /**
     * Set either from the id saved earlier (checkUpdate) or from onPrepare; read by the progress
     * timer task and by the panel's cancel action.
     */
    private long                        mDownloadId;
    private VersionUpdateModel          mUpdateInfo;
    private Timer                       mTimer;
    /**
     * Starts at 0, which matches none of the codes, so the first beginUpdate is never blocked.
     */
    private int                         mStatus;

    public VersionUpdateManager(Context context) {
        this(context, null);
    }

    public VersionUpdateManager(Context context, CallbackFunction function) {
        mContext = context;
        mFunction = function;
        // MyHandler holds this manager only weakly, so queued messages do not keep it alive.
        mHandler = new MyHandler(this);
    }

    /**
     * 停止定时器
     */
    private void stopTimer() {
        // Clearing the field after cancel makes a second call do nothing.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 检查版本更新
     *
     * @param tag 请求标签
     */
    @SuppressWarnings("ConstantConditions")
    public void checkUpdate(String tag) {
        // 获取当前版本号和版本名
        final int versionCode = DeviceUtil.getVersionCode(mContext);
        // The installed version's code and name are what the no-update branch uses to find and
        // clear saved state.
        final String versionName = DeviceUtil.getVersionName(mContext);

        Map<String, Object> params = new HashMap<>();
        // The server decides the update status from the installed version code sent as "v".
        params.put("v", DeviceUtil.getVersionCode(mContext));

        new ApiRequest<VersionUpdateModel>() {}.requestTag(tag).withoutToken().params(params)
                .response((code, msg, bean) -> {
                    // When the result check fails nothing further happens, and callback() is not
                    // invoked either.
                    if (CommonFunction.checkResultSilently(mContext, code, msg)) {
                        mUpdateInfo = bean;
                        // 不更新情况
                        if (VersionUpdateStatus.不更新.equals(mUpdateInfo.getUpdateStatus())) {
                            // 不需要更新则清除下载 id
                            CommonFunction.removeVersionDownloadId(versionCode, versionName);
                            // 如果之前下载过安装包，则删除
                            File appFile = getAppFileForVersion(versionCode, versionName);
                            // getAppFileForVersion returns null when no path was saved, and
                            // checkAppFileExists treats null as missing.
                            if (checkAppFileExists(appFile)) {
                                boolean deleted = deleteAppFile(appFile);
                                Log.d(TAG, String.format("checkUpdate: No need update and delete apk file, %s!", deleted ? "succeed" : "failed"));
                            }
                            // 回调
                            callback();
                        } else {
                            // 根据版本号和版本名查找之前的下载 id
                            long downloadId = CommonFunction.readVersionDownloadId(mUpdateInfo.getVersionCode(), mUpdateInfo.getVersionName());
                            // 下载 id 不存在，提醒用户更新
                            if (downloadId == -1) {
                                // -1 means no download id is saved for the offered version's code
                                // and name, so no earlier download exists and the user is asked
                                // whether to update.
                                remindUpdate(versionName);
                            } else {
                                // 根据下载 id 回应下载状态
                                mDownloadId = downloadId;
                                // mDownloadId is set first because remindDownloading listens on it
                                // and the cancel action cancels it.
                                respondDownloadStatus(Downloader.queryStatus(mContext, downloadId));
                            }
                        }
                    }
                }).get(Urls.CHECK_UPDATE);
    }

    /**
     * 提醒用户更新
     *
     * @param currentVersionName 当前版本名
     */
    private void remindUpdate(String currentVersionName) {
        // Forced updates change every dialog: no cancel button and not cancelable, so the user
        // cannot skip the update.
        boolean forcedUpdate = VersionUpdateStatus.强制更新.equals(mUpdateInfo.getUpdateStatus());

        CenterDialog.Builder builder = new CenterDialog.Builder(mContext)
                .beginOption()
                .title(String.format("发现新版本%s", forcedUpdate ? "，请先更新后再使用" : ""))
                .message(String.format("最新版本：%s\n当前版本：%s", mUpdateInfo.getVersionName(), currentVersionName))
                .btnConfirmStr("立即更新")
                .btnConfirmListener(dialog -> beginUpdate())
                .endOption();
        // For optional updates the cancel button calls callback(), letting the caller continue as
        // if no update were pending.
        if (forcedUpdate) {
            builder.beginOption().cancelable(false).noBtnCancel().endOption();
        } else {
            builder.beginOption()
                    .btnCancelStr("以后再说")
                    .btnCancelColorRes(R.color.color_gray_white)
                    .btnCancelListener(dialog -> callback())
                    .endOption();
        }

        // The confirm button leads to beginUpdate, which refuses to start while mStatus is
        // DOWNLOADING.
        builder.create().show();
    }

    /**
     * 提醒用户是否重新下载更新包
     *
     * @param message 消息
     */
    private void remindRedownload(String message) {
        boolean forcedUpdate = VersionUpdateStatus.强制更新.equals(mUpdateInfo.getUpdateStatus());

        CenterDialog.Builder builder = new CenterDialog.Builder(mContext)
                .beginOption()
                .title(message)
                .message("是否要重新下载？")
                .btnConfirmStr("重新下载")
                .btnConfirmListener(dialog -> {
                    // Removes the previous APK before downloading again; if no path was saved,
                    // deleteAppFile returns false and the download still starts.
                    deleteAppFile(getAppFileForVersion(mUpdateInfo.getVersionCode(), mUpdateInfo.getVersionName()));
                    beginUpdate();
                })
                .endOption();
        if (forcedUpdate) {
            builder.beginOption().cancelable(false).noBtnCancel().endOption();
        } else {
            builder.beginOption()
                    .btnCancelStr("以后再说")
                    .btnCancelColorRes(R.color.color_gray_white)
                    .btnCancelListener(dialog -> callback())
                    .endOption();
        }

        builder.create().show();
    }

    /**
     * 提醒用户安装应用
     *
     * @param message 消息
     * @param uri     Uri
     */
    @SuppressWarnings("ConstantConditions")
    private void remindInstall(String message, Uri uri) {
        boolean forcedUpdate = VersionUpdateStatus.强制更新.equals(mUpdateInfo.getUpdateStatus());

        // btnConfirmClose(!forcedUpdate) keeps the dialog open after tapping install on a forced
        // update, so the user can retry installing without reaching the app.
        CenterDialog.Builder builder = new CenterDialog.Builder(mContext)
                .beginOption()
                .title(message)
                .message("是否要安装？")
                .btnConfirmClose(!forcedUpdate)
                .btnConfirmStr("立即安装")
                .btnConfirmListener(dialog -> installApp(uri))
                .endOption();
        if (forcedUpdate) {
            builder.beginOption().cancelable(false).noBtnCancel().endOption();
        } else {
            builder.beginOption()
                    .btnCancelStr("以后再说")
                    .btnCancelColorRes(R.color.color_gray_white)
                    .btnCancelListener(dialog -> callback())
                    .endOption();
        }

        builder.create().show();
    }

    /**
     * 提醒用户后台下载中
     */
    private void remindDownloading() {
        // 更改下载状态，防止重复点击
        mStatus = DOWNLOADING;
        // 初始化下载器
        initDownloader();
        // 监听下载过程
        mDownloader.listenStatus(mDownloadId);

        // Optional updates only get a toast; forced ones rely on the panel created in
        // initDownloader.
        if (!VersionUpdateStatus.强制更新.equals(mUpdateInfo.getUpdateStatus())) {
            ToastUtil.tipBottom(mContext, "新版本正在后台下载中");
        }
    }

    /**
     * 初始化下载器
     */
    private void initDownloader() {
        // 初始化用于读取下载进度的定时器
        mTimer = new Timer();

        // Declared final so the listener callbacks below can read it.
        final boolean forcedUpdate = VersionUpdateStatus.强制更新.equals(mUpdateInfo.getUpdateStatus());

        // 初始化下载进度展示面板
        if (forcedUpdate) {
            // The panel exists only for forced updates; optional updates leave mPanel as it was,
            // which is why the handler checks it for null.
            mPanel = new DownloadPanel(mContext, "新版本正在下载中，请耐心等待...")
                    .listener(() -> {
                        // Cancelling a forced download marks it canceled, cancels the
                        // DownloadManager entry, then posts DOWNLOAD_CANCELED, which ends the app.
                        mStatus = DOWNLOAD_CANCELED;
                        Downloader.cancelDownload(mContext, mDownloadId);
                        mHandler.obtainMessage(DOWNLOAD_CANCELED).sendToTarget();
                    });
        }

        // 根据版本名生成 apk 文件名
        String fileName = generateAppFileName(mUpdateInfo.getVersionCode(), mUpdateInfo.getVersionName());
        // 初始化下载器
        mDownloader = new Downloader(mContext, mUpdateInfo.getDownloadUrl(), fileName)
                // 强制更新的情况下不显示下载通知
                .showNotification(!forcedUpdate)
                .listener(new DownloadListener() {
                    @Override
                    public void onPrepare(long downloadId) {
                        // Saving the id keyed by the new version lets a later checkUpdate find
                        // this download and resume from its status.
                        mStatus = DOWNLOADING;
                        mDownloadId = downloadId;
                        // 保存新版本的下载 id
                        CommonFunction.saveVersionDownloadId(mUpdateInfo.getVersionCode(), mUpdateInfo.getVersionName(), downloadId);
                        // 定时查询进度
                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the Timer's own thread every 500 ms after a 500 ms
                                // delay; values of 0 or below are not posted, so the panel only
                                // moves once real progress is reported.
                                int progress = Downloader.queryProgress(mContext, mDownloadId);
                                if (progress > 0) {
                                    mHandler.obtainMessage(DOWNLOADING, progress).sendToTarget();
                                }
                            }
                        }, 500, 500);
                        // 判断是否需要显示进度面板
                        if (forcedUpdate) {
                            // mPanel is non-null here because forcedUpdate was also true when the
                            // panel was built above.
                            mPanel.show();
                        } else {
                            ToastUtil.tipBottom(mContext, "已在后台开始下载");
                        }
                    }

                    @Override
                    public void onSuccess(Uri uri) {
                        // 通过 Uri 获取文件的真实路径
                        String appFilePath = FileUtil.getRealPathFromUri(mContext, uri);
                        // 校验安装包是否有损坏
                        if (verifyAppFileMd5(new File(appFilePath), mUpdateInfo.getFileMd5())) {
                            // Only an APK whose MD5 matches mUpdateInfo.getFileMd5() is accepted;
                            // its path is saved so a later STATUS_SUCCESSFUL check in
                            // respondDownloadStatus can locate it.
                            mStatus = DOWNLOAD_COMPLETED;
                            // 下载完成后保存新版本安装包的路径，以便在后续更新应用操作中使用
                            saveAppFileForVersion(mUpdateInfo.getVersionCode(), mUpdateInfo.getVersionName(), appFilePath);

                            mHandler.obtainMessage(DOWNLOAD_COMPLETED, uri).sendToTarget();
                        } else {
                            // A mismatch is reported like a failure, so the user is offered a
                            // re-download.
                            mStatus = DOWNLOAD_FAILED;

                            mHandler.obtainMessage(DOWNLOAD_FAILED, "下载的安装包有损坏").sendToTarget();
                        }
                    }

                    @Override
                    public void onFailed(Throwable error) {
                        Log.e(TAG, "onFailed: ", error);
                        // Setting DOWNLOAD_FAILED also lets a new beginUpdate pass its duplicate
                        // check.
                        mStatus = DOWNLOAD_FAILED;
                        mHandler.obtainMessage(DOWNLOAD_FAILED, "下载过程发生了错误").sendToTarget();
                    }
                });
    }

    /**
     * 开始更新
     */
    private void beginUpdate() {
        // 判断是否下载中，防止重复请求
        if (mStatus == DOWNLOADING) {
            // mStatus is DOWNLOADING after onPrepare or remindDownloading and leaves that state
            // only on completion, failure or cancel.
            ToastUtil.warn(mContext, "应用正在更新，请不要重复操作！");
            return;
        }
        // 初始化下载器
        initDownloader();
        // 开始下载
        mDownloader.download();
    }

    /**
     * 响应下载状态
     *
     * @param status 下载状态
     */
    private void respondDownloadStatus(int status) {
        // Statuses come from DownloadManager; -1 is handled like a failure, and any other value
        // shows no dialog.
        switch (status) {
            // 正在下载
            case DownloadManager.STATUS_RUNNING:
            // 等待或暂停下载
            case DownloadManager.STATUS_PENDING:
            case DownloadManager.STATUS_PAUSED:
                remindDownloading();
                break;
            // 下载失败
            case DownloadManager.STATUS_FAILED:
            // 下载丢失
            case -1:
                remindRedownload("新版本下载失败");
                break;
            // 下载完成
            case DownloadManager.STATUS_SUCCESSFUL:
                // 校验已下载的安装包
                File appFile = getAppFileForVersion(mUpdateInfo.getVersionCode(), mUpdateInfo.getVersionName());
                // The file is found by its saved path, e.g. key "12_1.2.0"; a missing path or file
                // goes to the "lost" branch, a bad checksum deletes the file first.
                if (checkAppFileExists(appFile)) {
                    if (verifyAppFileMd5(appFile, mUpdateInfo.getFileMd5())) {
                        // The File is turned back into a Uri for the install intent, matching the
                        // Uri passed on a fresh download.
                        remindInstall("发现已下载的新版本安装包", FileUtil.getUriForFile(mContext, appFile));
                    } else {
                        boolean deleted = deleteAppFile(appFile);
                        Log.d(TAG, String.format("checkUpdate: Apk file md5 is different and delete, %s!", deleted ? "succeed" : "failed"));
                        remindRedownload("新版本安装包有损坏");
                    }
                } else {
                    remindRedownload("新版本安装包丢失");
                }
                break;
            // 其他状态不处理
            default:
                break;
        }
    }

    /**
     * 获取文件路径
     *
     * @param versionCode 版本号
     * @param versionName 版本名
     * @return 安装包文件
     */
    private File getAppFileForVersion(int versionCode, String versionName) {
        // The key combines code and name, so each offered version has its own saved path; an empty
        // or absent value yields null.
        String path = SharedPreferenceUtil.getPreferenceString(mContext, SP_APP_FILE_PATH, generateAppFileUriKey(versionCode, versionName));
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * 保存安装包文件路径
     *
     * @param versionCode 版本号
     * @param versionName 版本名
     * @param path        路径
     */
    private void saveAppFileForVersion(int versionCode, String versionName, String path) {
        SharedPreferenceUtil.savePreferenceString(mContext, SP_APP_FILE_PATH, generateAppFileUriKey(versionCode, versionName), path);
    }

    /**
     * 检查安装包文件是否存在
     *
     * @param appFile 安装包文件
     * @return 存在：true，不存在：false
     */
    private boolean checkAppFileExists(File appFile) {
        // Null-tolerant so callers can pass getAppFileForVersion results directly.
        return appFile != null && appFile.exists();
    }

    /**
     * 删除安装包文件
     *
     * @param appFile 安装包文件
     * @return 删除成功：true，删除失败：false
     */
    private boolean deleteAppFile(File appFile) {
        // Returns false for null or when the delete fails; callers only log or ignore this result.
        return appFile != null && appFile.delete();
    }

    /**
     * 验证安装包文件
     *
     * @param appFile 安装包文件
     * @param md5     安装包文件的 md5
     * @return 校验成功：true，校验失败：false
     */
    private boolean verifyAppFileMd5(File appFile, String md5) {
        // A missing file fails the check before any hashing is attempted.
        return checkAppFileExists(appFile) && CipherUtil.md5(appFile).equals(md5);
    }

    /**
     * 生成安装包文件名
     *
     * @param versionCode 版本号
     * @param versionName 版本名
     * @return 新版本安装包文件名
     */
    private String generateAppFileName(int versionCode, String versionName) {
        // For version code 12 and name "1.2.0" this gives "TF-EQ_student_12_1.2.0.apk".
        return "TF-EQ_student_" + generateAppFileUriKey(versionCode, versionName) + ".apk";
    }

    /**
     * 生成版本文件 uri 键名
     *
     * @param versionCode 版本号
     * @param versionName 版本名
     * @return 新版本安装包文件 uri 键名
     */
    private String generateAppFileUriKey(int versionCode, String versionName) {
        // Example: code 12 and name "1.2.0" give "12_1.2.0", used both as preference key and in
        // the file name.
        return String.format("%s_%s", versionCode, versionName);
    }

    /**
     * 安装应用
     *
     * @param uri Uri
     */
    private void installApp(Uri uri) {
        // ACTION_VIEW with the APK MIME type asks the system package installer to open the file.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Android 7.0 及以上版本需要给目标应用赋予临时读取该 uri 的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 the Uri must be readable by the installer through a granted
            // permission.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.getPackageManager().canRequestPackageInstalls();
            }
        }
        mContext.startActivity(intent);
    }

    /**
     * 执行回调
     */
    private void callback() {
        // mFunction may be null when the one-argument constructor was used.
        if (mFunction != null) {
            mFunction.callback();
        }
    }

    /**
     * 弱引用 MyHandler
     */
    private static class MyHandler extends Handler {

        private final WeakReference<VersionUpdateManager> mWR;

        private MyHandler(VersionUpdateManager updateManager) {
            mWR = new WeakReference<>(updateManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the manager has been collected, the message is dropped without any UI change.
            VersionUpdateManager updateManager = mWR.get();
            if (updateManager != null) {
                switch (msg.what) {
                    case DOWNLOADING:
                        // obj is the Integer boxed from the progress value posted by the timer
                        // task.
                        int progress = (int) msg.obj;
                        if (updateManager.mPanel != null) {
                            updateManager.mPanel.setProgress(progress);
                        }
                        break;
                    case DOWNLOAD_COMPLETED:
                        // 停止进度获取定时器
                        updateManager.stopTimer();
                        // 隐藏等待对话框
                        if (updateManager.mPanel != null) {
                            updateManager.mPanel.dismiss();
                        }
                        // The Uri comes from onSuccess, after the MD5 check passed.
                        updateManager.remindInstall("新版本安装包已下载完成", (Uri) msg.obj);
                        break;
                    case DOWNLOAD_FAILED:
                        // 停止进度获取定时器
                        updateManager.stopTimer();
                        // 隐藏等待对话框
                        if (updateManager.mPanel != null) {
                            updateManager.mPanel.dismiss();
                        }
                        // 提醒用户重新下载
                        updateManager.remindRedownload((String) msg.obj);
                        break;
                    case DOWNLOAD_CANCELED:
                        updateManager.stopTimer();
                        if (updateManager.mPanel != null) {
                            updateManager.mPanel.dismiss();
                        }
                        // Reached only from the forced-update panel's cancel action: all
                        // activities are closed and the process ends, since a forced update allows
                        // no use without the new version.
                        CommonActivityManager.finishAll();
                        System.exit(0);
                        break;
                }
            }
        }
    }
}
