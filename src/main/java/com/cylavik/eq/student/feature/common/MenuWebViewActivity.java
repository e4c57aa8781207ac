/*
 * Plain web view for a menu entry: it reads the menu from the intent and loads the base URL plus
 * the menu path.
 */
package com.cylavik.eq.student.feature.common;

import com.cylavik.eq.student.base.BaseWebViewActivity;
import com.cylavik.eq.student.config.Urls;

public class MenuWebViewActivity extends BaseWebViewActivity {

    private static final Class<MenuWebViewActivity> mClass = MenuWebViewActivity.class;

    @Override
    protected String getDefaultPageTitle() {
        return mMenu.getFunctionName();
    }

    @Override
    protected String getWebUrl() {
        // "~/app/home" becomes BASE_URL + "/app/home".
        return Urls.BASE_URL + mMenu.getURL().replace("~/", "/");
    }

    @Override
    protected void beforeInitData() {
        // Loads mMenu from the intent before the title and URL getters read it.
        super.getMenuFromIntent();
    }

    @Override
    protected void afterInitData() {

    }
}
