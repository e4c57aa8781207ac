/*
 * Hosts a web page in a WebView and connects it to native features: subclasses give the URL, the
 * default title and hooks, while this base class sets up the page clients, settings and a
 * JavaScript bridge named appClient. The clients are built in beforeInit and attached in initView,
 * so beforeInit must run first. initData then syncs cookies and loads the URL. File inputs on the
 * page go either to an image gallery or to a file picker, and the page's pending callback waits in
 * mUploadCallback or mUploadCallbackAboveL until a result or a cancel answers it. Back navigation
 * tries a subclass hook first, then the WebView history, then the activity.
 */
package com.cylavik.eq.student.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.file_picker.file_type.FileTypeHelper;
import com.cylavik.eq.student.support.file_picker.file_type.ImgFileType;
import com.cylavik.eq.student.support.gallery.GalleryUtil;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.glide.GlideEngine;
import com.cylavik.eq.student.support.keyboard.AndroidBug5497Workaround;
import com.cylavik.eq.student.util.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerConfig;
import me.rosuh.filepicker.config.FilePickerManager;
import me.rosuh.filepicker.filetype.FileType;

public abstract class BaseWebViewActivity extends BaseActivity {

    private static final String TAG = BaseWebViewActivity.class.getSimpleName();

    protected static final String JS_METHOD_PAGE_BACK = "window.appClientPageBack();";
    protected static final String JS_METHOD_PAUSE_WINDOW = "window.appClientPauseWindow();";

    /**
     * URL path marker for font requests, which are served from the app's assets instead of the
     * network; see shouldInterceptRequest.
     */
    protected static final String INJECT_FONT = "/res/font";

    protected WebViewClient mWebViewClient;
    protected WebChromeClient mWebChromeClient;

    protected ProgressBar mProgressBar;
    protected WebView mWebView;

    protected String mWebUrl;

    protected AndroidBug5497Workaround abWorkaround;

    protected OnPageLoadedListener mOnPageLoadedListener;

    /**
     * Pending page callback from the single-file openFileChooser path. It and the array form below
     * are answered by onActivityResult, the gallery listeners or clearUploadMessage, then set back
     * to null.
     */
    protected ValueCallback<Uri> mUploadCallback;
    protected ValueCallback<Uri[]> mUploadCallbackAboveL;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1291 is the request code openFilePicker gives the picker, so only picker results go on.
        // Any other request code, or a non-OK result, cancels the pending file requests with null.
        if (resultCode == RESULT_OK && requestCode == 1291) {
            List<String> filePaths = FilePickerManager.INSTANCE.obtainData();
            if (filePaths.isEmpty()) {
                clearUploadMessage();
                return;
            }

            List<Uri> fileUrisList = new ArrayList<>();

            for (String path : filePaths) {
                fileUrisList.add(Uri.fromFile(new File(path)));
            }

            // The multi-file callback gets every picked file, but the single callback gets only
            // the first one: picking a.pdf and b.pdf hands it just a.pdf's Uri.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(fileUrisList.toArray(new Uri[0]));
                mUploadCallbackAboveL = null;
            } else if (mUploadCallback != null) {
                mUploadCallback.onReceiveValue(fileUrisList.get(0));
                mUploadCallback = null;
            } else {
                clearUploadMessage();
            }
        } else {
            clearUploadMessage();
        }
    }

    /**
     * Subclasses may swap the layout, but it must still contain the ids from getWebViewId and
     * getProgressBarId, plus R.id.loading_text, which onPageFinished hides.
     */
    protected int getLayoutId() {
        return R.layout.common_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(getLayoutId());
        handleStatusBar();
        abWorkaround = AndroidBug5497Workaround.assistActivity(this);
        super.getMenuFromIntent();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        // Built here because initView attaches these two clients; if beforeInit did not run first,
        // null clients would be set on the WebView.
        mWebViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                mProgressBar.setVisibility(View.GONE);
                findViewById(R.id.loading_text).setVisibility(View.GONE);
                if (mOnPageLoadedListener != null) {
                    mOnPageLoadedListener.onPageLoaded(url);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                Uri uri = webResourceRequest.getUrl();
                // Font requests are answered from assets. For .../res/font/a.ttf, indexOf finds
                // the marker, and skipping its 9 characters plus the slash leaves the asset path
                // a.ttf. If the asset can't be opened, the error is logged and the request falls
                // through to default handling.
                if (uri.toString().contains(INJECT_FONT)) {
                    String requestPath = uri.toString();
                    int fontPathIndex = requestPath.indexOf(INJECT_FONT);
                    try {
                        InputStream is = mThis.getAssets().open(requestPath.substring(fontPathIndex + INJECT_FONT.length() + 1));
                        return new WebResourceResponse("application/octet-stream", "UTF8", is);
                    } catch (Exception e) {
                        Log.e(TAG, "shouldInterceptRequest: ", e);
                    }
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String url = webResourceRequest.getUrl().toString();
                // tel: links open the dialer through ACTION_VIEW and return true so the WebView
                // does not try to load them; every other URL gets default handling.
                if (StringUtil.isStringNotEmpty(url) && url.startsWith("tel:")) {
                    Uri uri = webResourceRequest.getUrl();
                    // 跳转到拨号页面
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        };

        mWebChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Progress runs from 0 to 100 and drives the bar that onPageStarted shows and
                // onPageFinished hides.
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d(TAG, "onConsoleMessage: " + consoleMessage.message());
                // Returning true marks the console message as handled once it has been logged.
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                handlePageTitle(title);
                super.onReceivedTitle(webView, title);
            }

            // 旧版文件选择回调，单选
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadCallback = valueCallback;

                Log.w("WebView", "openFileChooser: 4.1");
                List<FileType> fileTypeList = FileTypeHelper.getFileTypeList(acceptType.split(","));
                if (isOnlyImageType(fileTypeList)) {
                    openImageGallery(false);
                } else {
                    openFilePicker(false, fileTypeList);
                }
            }

            // 新版文件选择回调，支持多选
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {

                mUploadCallbackAboveL = valueCallback;

                Log.w("WebView", "onShowFileChooser: 5.0");

                // Only MODE_OPEN_MULTIPLE allows several picks; any other mode opens a
                // single-choice gallery or picker.
                boolean isMultiSelect = (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
                List<FileType> fileTypeList = FileTypeHelper.getFileTypeList(fileChooserParams.getAcceptTypes());

                if (isOnlyImageType(fileTypeList)) {
                    openImageGallery(isMultiSelect);
                } else {
                    openFilePicker(isMultiSelect, fileTypeList);
                }

                // Returning true tells the WebView the app will answer valueCallback itself.
                return true;
            }
        };
    }

    @Override
    protected void initView() {
        super.openSoftKeyboardChange();
        mProgressBar = findViewById(getProgressBarId());
        mWebView = findViewById(getWebViewId());
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);

        initWebSettings(mWebView);
        javascriptInterface(mWebView);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Order matters here: the default title shows until onReceivedTitle replaces it, and
        // cookies are synced before loadUrl so the sync happens ahead of the first request.
        beforeInitData();

        // 设置网页title
        handlePageTitle(getDefaultPageTitle());
        // 同步cookie
        CommonFunction.syncCookie(mThis, isApiCipher());
        // 设置网页url
        mWebUrl = getWebUrl();
        // 加载网页
        mWebView.loadUrl(mWebUrl);

        afterInitData();
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            // The page's appClientPauseWindow hook runs before the WebView itself pauses. The null
            // check covers calls made after onDestroy has cleared mWebView.
            mWebView.evaluateJavascript(JS_METHOD_PAUSE_WINDOW, null);
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the AndroidBug5497Workaround set up in onCreate.
        abWorkaround.recoverChildOfContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Teardown order: drop the appClient bridge, blank the page and clear its history,
            // detach the view from its parent, then destroy it and null the field so later
            // lifecycle calls skip it.
            mWebView.removeJavascriptInterface("appClient");
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void pageBack(View v) {
        // A subclass's handlePageBack gets the first chance. If it returns false, the WebView
        // history is used, and only when there is no history does the activity itself go back.
        if (mWebView != null && handlePageBack(mWebView)) {
            return;
        }
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.pageBack(v);
    }

    @Override
    public void onBackPressed() {
        // Same order as pageBack, for the system back key.
        if (mWebView != null && handlePageBack(mWebView)) {
            return;
        }
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    protected abstract void beforeInitData();

    protected abstract void afterInitData();

    protected abstract String getDefaultPageTitle();

    protected abstract String getWebUrl();

    protected void setOnPageLoadedListener(OnPageLoadedListener onPageLoadedListener) {
        this.mOnPageLoadedListener = onPageLoadedListener;
    }

    /**
     * Lets a subclass act after each page load; it is registered through setOnPageLoadedListener
     * and called from onPageFinished with the loaded URL.
     */
    public interface OnPageLoadedListener {
        void onPageLoaded(String currentUrl);
    }

    protected int getWebViewId() {
        return R.id.web_view;
    }

    protected int getProgressBarId() {
        return R.id.progress_bar;
    }

    /**
     * Passed to CommonFunction.syncCookie in initData; subclasses override it to change that flag.
     */
    protected boolean isApiCipher() {
        return true;
    }

    /**
     * Return true to consume the back action; the default false leaves it to the WebView history.
     */
    protected boolean handlePageBack(WebView webView) {
        return false;
    }

    protected void handleStatusBar() {
        super.setTransStatusBar();
    }

    protected void handlePageTitle(String title) {
        super.setPageTitle(title);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode fits the page to the screen width. Built-in zoom
        // stays on with the on-screen zoom buttons hidden, which leaves pinch zoom.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Both extension interfaces can be null, so content caching and scrollbar fading are
        // changed only when they are present.
        IX5WebSettingsExtension ext = webView.getSettingsExtension();//拿到拓展接口
        if (ext != null) {
            ext.setContentCacheEnable(false);
        }

        IX5WebViewExtension wve = webView.getX5WebViewExtension();

        if (wve != null) {
            wve.setScrollBarFadingEnabled(false);
        }
    }

    private void javascriptInterface(WebView webView) {
        // Exposes closeWindow, getDeviceCode and hideSoftKeyboard to page script as
        // window.appClient; the name must match the one removed in onDestroy.
        webView.addJavascriptInterface(new Object() {
            // 关闭当前窗口
            @JavascriptInterface
            public void closeWindow() {
                mThis.finish();
            }

            // 获取设备代码
            @JavascriptInterface
            public String getDeviceCode() {
                return App.getDeviceId_2();
            }

            // 隐藏虚拟键盘
            @JavascriptInterface
            public void hideSoftKeyboard() {
                mThis.hideSoftKeyboard();
            }
        }, "appClient");
    }

    private void openImageGallery(boolean isMultiSelect) {
        // The pending callback picks the branch. With the array callback, multi-select is allowed
        // and all picked Uris are returned; otherwise selection is single and the legacy callback
        // gets the first image. An empty result or a cancel answers null through
        // clearUploadMessage.
        if (mUploadCallbackAboveL != null) {
            PictureSelector.create(mThis)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(isMultiSelect ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                    .isPreviewEggs(true)
                    .isGif(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            List<ImageModel> imageModelList = GalleryUtil.convertLocalMediaToGallery(result);
                            if (!imageModelList.isEmpty()) {
                                mUploadCallbackAboveL.onReceiveValue(GalleryUtil.getUris(imageModelList));
                                mUploadCallbackAboveL = null;
                            } else {
                                clearUploadMessage();
                            }
                        }

                        @Override
                        public void onCancel() {
                            clearUploadMessage();
                        }
                    });
        } else {
            PictureSelector.create(mThis)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isPreviewEggs(true)
                    .isGif(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            List<ImageModel> imageModelList = GalleryUtil.convertLocalMediaToGallery(result);
                            if (!imageModelList.isEmpty()) {
                                mUploadCallback.onReceiveValue(GalleryUtil.getUri(imageModelList.get(0)));
                                mUploadCallback = null;
                            } else {
                                clearUploadMessage();
                            }
                        }

                        @Override
                        public void onCancel() {
                            clearUploadMessage();
                        }
                    });
        }
    }

    private void openFilePicker(boolean isMultiSelect, List<FileType> fileTypeList) {
        FilePickerConfig config = FilePickerManager.INSTANCE.from(mThis);

        // An empty type list registers no filter. Both modes use request code 1291 so that
        // onActivityResult picks up the result.
        if (!fileTypeList.isEmpty()) {
            config.registerFileType(fileTypeList, true);
        }

        if (isMultiSelect) {
            config.forResult(1291);
        } else {
            config.enableSingleChoice().forResult(1291);
        }
    }

    private boolean isOnlyImageType(List<FileType> fileTypeList) {
        // A single ImgFileType entry goes to the gallery; an empty list, or one that also holds a
        // non-image type, goes to the file picker.
        return fileTypeList.size() == 1 && fileTypeList.get(0) instanceof ImgFileType;
    }

    /**
     * Answers any pending callback with null, which ends the page's file selection without files,
     * then clears the field so the same callback is not answered again here.
     */
    private void clearUploadMessage() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }

        if (mUploadCallback != null) {
            mUploadCallback.onReceiveValue(null);
            mUploadCallback = null;
        }
    }
}
