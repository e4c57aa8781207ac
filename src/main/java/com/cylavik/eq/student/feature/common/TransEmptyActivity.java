/*
 * Opens an activity that shrinks its window to zero size and finishes inside onCreate, so it shows
 * nothing on screen. Its init hooks are left empty. startActivity adds FLAG_ACTIVITY_NEW_TASK, so
 * any Context can launch it, including one that is not an activity.
 */
package com.cylavik.eq.student.feature.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.cylavik.eq.student.base.BaseActivity;

public class TransEmptyActivity extends BaseActivity {

    private static final Class<TransEmptyActivity> mClass = TransEmptyActivity.class;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, mClass);
        // Needed when the caller's context is not an activity, since such a start requires a new
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // shrink the window to nothing and close right away
        Window window = this.getWindow();
        window.getWindowManager();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A zero width and height keep the window from covering anything during the short time
        // before finish takes effect.
        lp.height = 0;
        lp.width = 0;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        this.finish();
    }
}
