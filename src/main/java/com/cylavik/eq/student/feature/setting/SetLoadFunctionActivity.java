package com.cylavik.eq.student.feature.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;

/**
 * Page titled for choosing the default loaded function, opened from the Mine page's load-function
 * zone.
 */
public class SetLoadFunctionActivity extends BaseActivity {

    private static Class<SetLoadFunctionActivity> mClass = SetLoadFunctionActivity.class;

    private String loadFunctionCode;
    private int menuCardPosition;
    private int menuPosition;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, mClass));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar and title are configured before super.onCreate, in the same order the
        // other pages here use.
        setContentView(R.layout.set_load_function);
        super.setTransStatusBar();
        super.setPageTitle("设置默认加载功能");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterInit() {

    }

    private void setMenuSelected(boolean selected) {

    }

    private void findLoadFunctionPosition() {

    }
}
