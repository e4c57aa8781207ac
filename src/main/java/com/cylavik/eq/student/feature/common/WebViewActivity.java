/*
 * Plain web view that loads a URL passed by the caller. startActivity carries over the caller's
 * menu and adds the title and URL as intent extras. The two getters read those extras back, and
 * both data hooks are left empty.
 */
package com.cylavik.eq.student.feature.common;

import android.content.Intent;

import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.base.BaseWebViewActivity;

public class WebViewActivity extends BaseWebViewActivity {

    private static final Class<WebViewActivity> mClass = WebViewActivity.class;

    protected static final String DEFAULT_TITLE = "default_title";
    protected static final String URL = "url";

    public static void startActivity(BaseActivity from, String title, String url) {
        Intent intent = new Intent(from, mClass);
        // The menu is copied from the calling activity so the opened page keeps its menu context.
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
        return getIntent().getStringExtra(URL);
    }

    @Override
    protected void beforeInitData() {

    }

    @Override
    protected void afterInitData() {

    }
}
