/*
 * Opens a menu entry's web page under a transparent status bar, taking the title and path from the
 * menu object. Once the page has loaded, back presses are forwarded to the page's
 * window.appClientPageBack script instead of being handled natively.
 */
package com.cylavik.eq.student.feature.common;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseWebViewActivity;
import com.cylavik.eq.student.config.Urls;
import com.tencent.smtt.sdk.WebView;

public class MenuTransWebViewActivity extends BaseWebViewActivity {

    private static final Class<MenuTransWebViewActivity> mClass = MenuTransWebViewActivity.class;

    @Override
    protected String getDefaultPageTitle() {
        return mMenu.getFunctionName();
    }

    @Override
    protected String getWebUrl() {
        // The menu path is appended to the base URL with "~/" turned into "/", so "~/app/home"
        // becomes BASE_URL + "/app/home".
        return Urls.BASE_URL + mMenu.getURL().replace("~/", "/");
    }

    @Override
    protected boolean isApiCipher() {
        return false;
    }

    /**
     * Set by the page-loaded listener; until then the page's back script may not exist.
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
        // After load the script consumes the back press; before load, false leaves it unhandled
        // here.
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
