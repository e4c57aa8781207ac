/*
 * Sets up the app's third-party libraries once at startup: init runs each setup step in a fixed
 * order on the calling thread. Fresco fetches images through the shared OkHttp client from
 * OkHttpClientUtil, so that client must be obtainable when init runs. The video player's offline
 * auth file is copied from assets on a background thread when it is absent, so PrivateService may
 * become ready only after init has returned. X5 WebView setup runs during init only if
 * external-storage write permission is already granted.
 */
package com.cylavik.eq.student.util;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.AliPlayerGlobalSettings;
import com.aliyun.private_service.PrivateService;
import com.cylavik.eq.student.support.crash.CrashHandler;
import com.cylavik.eq.student.support.push.AliyunPushUtil;
import com.cylavik.eq.student.support.redis.JedisUtil;
import com.cylavik.eq.student.support.request.okhttp.OkHttpClientUtil;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class InitUtil {

    private static final String TAG = InitUtil.class.getSimpleName();

    /**
     * 初始化
     *
     * @param app Application
     */
    public static void init(Application app) {
        initFresco(app);
        initJedis();
        initAliyun(app);
        initLog();
        initCrashHandler(app);
        initSmartRefresh();
        initARouter(app);
        // If the permission is denied, X5 is not set up here; initX5WebView is public, so a caller
        // can run it later, for example after the permission is granted.
        if (ContextCompat.checkSelfPermission(app, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            initX5WebView(app);
        }
        initAliyunPush(app);
    }

    /**
     * 反初始化
     *
     * @param app Application
     */
    public static void terminate(Application app) {
        terminateARouter(app);
    }

    /**
     * 初始化ARouter
     *
     * @param app Application
     */
    private static void initARouter(Application app) {
        ARouter.init(app);
    }

    /**
     * 反初始化ARouter
     *
     * @param app Application
     */
    private static void terminateARouter(Application app) {
    }

    /**
     * 初始化Fresco
     *
     * @param context Context
     */
    private static void initFresco(Context context) {
        // 200 * ByteConstants.MB is 200 * 1,048,576 = 209,715,200 bytes, which still fits in an
        // int.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setMaxCacheSize(200 * ByteConstants.MB).build();
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap memory
        // but drops alpha. Downsampling lets large images decode at a reduced size.
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(context, OkHttpClientUtil.getOkHttpClient())
                .setMainDiskCacheConfig(diskCacheConfig).setDownsampleEnabled(true)
                // 宿主Robolectric没有Fresco的native库：图片数据放在Java缓冲区中，JPEG的缩放旋转用Java实现
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setBitmapsConfig(Bitmap.Config.RGB_565).build();
        Fresco.initialize(context, config);
    }

    /**
     * 初始化Jedis
     */
    private static void initJedis() {
        JedisUtil.init();
    }

    /**
     * 初始化阿里云播放器
     */
    private static void initAliyun(Context context) {
        // 关闭HTTP/2支持
        AliPlayerGlobalSettings.setUseHttp2(false);

        // 将离线鉴权文件拷贝到有权限的路径
        String videoCacheDirPath = FileUtil.getVideoCacheDirPath(context);
        // The file sits in the video cache directory. When it is already there, the service is
        // initialized synchronously and the method returns early.
        File encryptedFile = new File(videoCacheDirPath, "encryptedApp.dat");
        if (encryptedFile.exists()) {
            Log.i(TAG, "initAliyun: encryptedApp.dat is already exists");
            PrivateService.initService(context, encryptedFile.getPath());
            return;
        }
        Log.w(TAG, "initAliyun: encryptedApp.dat is not exists, ready to init");
        // Copying the asset is file I/O, so it runs on a new thread. If the copy reports failure,
        // PrivateService is not initialized in this run.
        new Thread(() -> {
            // 将离线鉴权文件拷贝到有权限的路径
            boolean success = FileUtil.writeFileFromAssets(context, videoCacheDirPath, "encryptedApp.dat");
            if (success) {
                // 设置离线鉴权文件路径，使离线鉴权生效
                PrivateService.initService(context, encryptedFile.getPath());
            }
        }).start();
    }

    /**
     * 初始化日志记录
     */
    private static void initLog() {
        // Log.WARN is passed as the minimum level that LogUtil saves to file.
        LogUtil.setSaveFileMinLogLevel(Log.WARN);
    }

    /**
     * 初始化异常捕获CrashHandler
     *
     * @param context Context
     */
    private static void initCrashHandler(Context context) {
        CrashHandler.getInstance().init(context);
    }

    /**
     * 初始化智能刷新控件
     */
    private static void initSmartRefresh() {
        // These creators are static defaults, so they apply to refresh layouts created after this
        // call. Each one builds a new header or footer from the layout's own context and ignores
        // the layout argument.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context);
        });
    }

    /**
     * 加载X5WebView内核
     */
    public static void initX5WebView(Application application) {
        // When canLoadX5 is true, the method returns before any settings, download permission or
        // listeners are applied.
        final boolean loaded = QbSdk.canLoadX5(application);
        Log.d(TAG, "initX5WebView: 是否可以加载X5 -- " + loaded);
        if (loaded) {
            return;
        }
        QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {

            // Both callbacks only log. isX5Core reports whether the X5 core or the system WebView
            // ended up in use.
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.d(TAG, "onViewInitFinished: " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
                Log.d(TAG, "onCoreInitFinished: ");
            }
        };
        // These settings go to initTbsSettings before initX5Environment, so they are in place when
        // that initialization starts.
        Map<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // 非Wi-Fi下可下载
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(application, preInitCallback);
        // The listener is registered after initX5Environment has been called, and it only logs the
        // download and install result codes and the download progress.
        final TbsListener tbsListener = new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.d(TAG, "onDownloadFinish: " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.d(TAG, "onInstallFinish: " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.d(TAG, "onDownloadProgress: " + i);
            }
        };
        QbSdk.setTbsListener(tbsListener);
    }

    /**
     * 初始化阿里云推送
     */
    private static void initAliyunPush(Application application) {
        // Push registration is the last step of init.
        AliyunPushUtil.init(application);
    }
}
