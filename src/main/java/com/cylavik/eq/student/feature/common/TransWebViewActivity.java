/*
 * Opens an arbitrary URL under a transparent status bar. startActivity puts the caller's menu, the
 * default title and the URL into intent extras, and the getters read them back. After the page
 * finishes loading, back presses call the page's window.appClientPageBack script. Before that,
 * they are left to the default handling. The page's own title is ignored, so the passed title
 * stays in use.
 */
package com.cylavik.eq.student.feature.common;

import android.content.Intent;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.base.BaseWebViewActivity;
import com.tencent.smtt.sdk.WebView;

public class TransWebViewActivity extends BaseWebViewActivity {

    private static final Class<TransWebViewActivity> mClass = TransWebViewActivity.class;

    protected static final String DEFAULT_TITLE = "default_title";
    protected static final String URL = "url";

    /**
     * Copies the caller's menu onto the intent before adding the title and URL extras.
     */
    public static void startActivity(BaseActivity from, String title, String url) {
        Intent intent = new Intent(from, mClass);
        from.setMenuToIntent(intent);
        intent.putExtra(DEFAULT_TITLE, title);
        intent.putExtra(URL, url);
        from.startActivity(intent);
    }

    @Override
    protected String getDefaultPageTitle() {
        return getIntent().getStringExtra(DEFAULT_TITLE);
    }

    @Override
    protected String getWebUrl() {
        // Returns null if the activity was started without the URL extra.
        return getIntent().getStringExtra(URL);
    }

    @Override
    protected boolean isApiCipher() {
        return false;
    }

    /**
     * Flipped once by the page-loaded listener and never reset.
     */
    private boolean pageLoaded;

    @Override
    protected void beforeInitData() {
        setOnPageLoadedListener(url -> {
            pageLoaded = true;
        });
    }

    @Override
    protected void afterInitData() {

    }

    @Override
    protected void handleStatusBar() {
        super.setTransStatusBar(R.id.line_page_top);
    }

    @Override
    protected boolean handlePageBack(WebView webView) {
        // Returning true marks the back press as handled by the page script.
        if (pageLoaded) {
            webView.evaluateJavascript("window.appClientPageBack();", null);
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_trans_web_view;
    }

    @Override
    protected void handlePageTitle(String pageTitle) {

    }
}
