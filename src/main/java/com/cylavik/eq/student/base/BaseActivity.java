/*
 * Base for the app's screens: a fixed onCreate sequence that snapshots the login info and then
 * runs five abstract init hooks in order. It also provides helpers for the shared page-top layout
 * (transparent status bar, title, right-side buttons), a two-press exit, a reusable progress
 * dialog, error dialogs, the soft keyboard and runtime permissions. The menu travels between
 * screens as a Serializable "menu" extra. Its URL becomes the menu string for requests. A
 * per-instance request tag lets onDestroy cancel every Volley request this screen started.
 */
package com.cylavik.eq.student.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.model.assist.LoginInfoModel;
import com.cylavik.eq.student.model.base.FunctionModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.volley.VolleyRequestQueue;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.SoftKeyboardUtil;
import com.cylavik.eq.student.util.ToastUtil;
import com.cylavik.eq.student.widget.CustomProgress;
import com.cylavik.eq.student.widget.dialog.base.OnClickListener;
import com.cylavik.eq.student.widget.dialog.center.CenterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类
 * 子类在super.onCreate之前设置布局（及状态栏、菜单、标题），
 * super.onCreate中设置mThis、mLoginInfo后依次调用 beforeInit → initView → initEvent → initData → afterInit。
 * 页面顶部（include_page_top）：page_top 根视图，page_title 标题，page_right 右侧按钮容器。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Reference to this activity, handy inside lambdas and inner classes.
     */
    protected BaseActivity mThis;
    // 菜单（Intent中的"menu"）
    protected FunctionModel mMenu;
    // 登录信息
    protected LoginInfoModel mLoginInfo;

    /**
     * Created on first use by getRequestTag and then fixed for the activity's lifetime.
     */
    private String mRequestTag;
    private CustomProgress mProgress;
    /**
     * When true, back must be pressed twice within 2000 ms to leave; mLastBackTime holds the last
     * first press.
     */
    private boolean mNeedTwiceExit;
    private long mLastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mThis = this;
        // A snapshot taken at creation; later App.setLoginInfo calls do not update this field.
        mLoginInfo = App.getLoginInfo();

        // The hooks run strictly in this order, after super.onCreate and after mThis and
        // mLoginInfo are set.
        beforeInit();
        initView();
        initEvent();
        initData();
        afterInit();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any dialog first, then cancels pending requests with this screen's tag so
        // their callbacks do not run on a destroyed activity.
        endProgress();
        VolleyRequestQueue.cancelRequest(getRequestTag());
        super.onDestroy();
    }

    protected abstract void beforeInit();

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void initData();

    protected abstract void afterInit();

    // region 菜单、请求标签
    protected void getMenuFromIntent() {
        // Subclasses call this before using mMenu; it stays null when the extra is missing.
        // setPageTitle() and getMenuStr then yield null.
        mMenu = (FunctionModel) getIntent().getSerializableExtra("menu");
    }

    public void setMenuToIntent(Intent intent) {
        intent.putExtra("menu", mMenu);
    }

    /**
     * 菜单参数（"键=值"），用于请求头
     */
    public String getMenuStr() {
        // Returns the menu's URL, which the request layer puts in a header; null when no menu is
        // set.
        return mMenu == null ? null : mMenu.getURL();
    }

    public String getRequestTag() {
        if (mRequestTag == null) {
            // Class simple name plus current millis: class X created at millis 12345 gets tag
            // X12345, which keeps tags of two live screens apart.
            mRequestTag = getClass().getSimpleName() + System.currentTimeMillis();
        }
        return mRequestTag;
    }
    // endregion

    // region 状态栏、页面顶部
    protected void setTransStatusBar() {
        setTransStatusBar(R.id.page_top);
    }

    protected void setTransStatusBar(int topViewId) {
        setTransStatusBar(topViewId, false);
    }

    /**
     * 透明状态栏，顶部视图增加状态栏高度
     *
     * @param darkFont 状态栏深色文字（浅色背景时）
     */
    protected void setTransStatusBar(int topViewId, boolean darkFont) {
        Window window = getWindow();
        // Dropping the translucent flag and asking the window to draw system bar backgrounds is
        // what lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep light
        // icons.
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);

        View top = findViewById(topViewId);
        if (top != null) {
            // The status bar height comes from the system dimen resource; if it is not found the
            // height is 0 and nothing moves.
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
            ViewGroup.LayoutParams params = top.getLayoutParams();
            // Only a fixed height is grown; wrap_content and match_parent are negative constants
            // and grow through the extra padding alone. Example: height 150 px with a 72 px bar
            // becomes 222 px and the top padding grows by 72 px, so the content keeps its size
            // below the bar. Calling this twice adds the bar twice.
            if (params != null && params.height > 0) {
                params.height += height;
            }
            top.setPadding(top.getPaddingLeft(), top.getPaddingTop() + height, top.getPaddingRight(), top.getPaddingBottom());
        }
    }

    /**
     * 页面顶部背景透明
     */
    protected void setTransPageTop() {
        View top = findViewById(R.id.page_top);
        if (top != null) {
            top.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    protected void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 以菜单名称为标题
     */
    protected void setPageTitle() {
        // Uses the menu name as the title, or a null (empty) title when there is no menu.
        setPageTitle(mMenu == null ? null : mMenu.getFunctionName());
    }

    protected void setPageTitle(CharSequence title) {
        TextView pageTitle = findViewById(R.id.page_title);
        if (pageTitle != null) {
            pageTitle.setText(title);
        }
    }

    protected int addButtonToStatusBar(String text) {
        return addButtonToStatusBar(text, null);
    }

    protected int addButtonToStatusBar(String text, View.OnClickListener listener) {
        // A white centered text button; the id comes from View.generateViewId, so it is unique
        // within the process.
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        return addViewToStatusBar(button, View.generateViewId(), listener);
    }

    protected int addButtonToStatusBar(int drawableRes, View.OnClickListener listener) {
        return addButtonToStatusBar(drawableRes, View.generateViewId(), listener);
    }

    protected int addButtonToStatusBar(int drawableRes, int viewId, View.OnClickListener listener) {
        ImageView button = new ImageView(this);
        button.setImageResource(drawableRes);
        button.setScaleType(ImageView.ScaleType.CENTER);
        return addViewToStatusBar(button, viewId, listener);
    }

    /**
     * @return 按钮的视图ID，用于removeButtonFromStatusBar
     */
    private int addViewToStatusBar(View button, int viewId, View.OnClickListener listener) {
        // 12 dp horizontal padding, converted to pixels for this screen's density.
        int padding = ConvertUtil.dp2px(this, 12);
        button.setPadding(padding, 0, padding, 0);
        button.setId(viewId);
        button.setOnClickListener(listener);
        addRightView2StatusBar(button);
        return viewId;
    }

    protected void addRightView2StatusBar(View view) {
        // Requires a page_right container in the current layout; without one, pageRight is null
        // and addView throws.
        ViewGroup pageRight = findViewById(R.id.page_right);
        pageRight.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void removeButtonFromStatusBar(int viewId) {
        ViewGroup pageRight = findViewById(R.id.page_right);
        // The id is the one returned by an addButtonToStatusBar call.
        pageRight.removeView(findViewById(viewId));
    }

    public void pageBack(View view) {
        // pageBack and pageClose both just finish this activity.
        finish();
    }

    public void pageClose(View view) {
        finish();
    }
    // endregion

    // region 返回
    protected void setNeedTwiceExit() {
        mNeedTwiceExit = true;
    }

    @Override
    public void onBackPressed() {
        // The first press, or any press more than 2000 ms after the last recorded one, shows the
        // hint and returns. Since mLastBackTime starts at 0, the first press always hints. A
        // second press 1500 ms later leaves through super.
        if (mNeedTwiceExit && System.currentTimeMillis() - mLastBackTime > 2000) {
            mLastBackTime = System.currentTimeMillis();
            ToastUtil.tip(this, "再按一次退出程序");
            return;
        }
        super.onBackPressed();
    }
    // endregion

    // region 进度、错误
    public void loading() {
        showProgress("加载中...");
    }

    public void submitting() {
        showProgress("提交中...");
    }

    public void showProgress(String message) {
        // One dialog is created lazily and reused; later calls only change its message.
        if (mProgress == null) {
            mProgress = new CustomProgress(this);
        }
        mProgress.setMessage(message).show();
    }

    public void endProgress() {
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }

    /**
     * 加载失败提示，确认后关闭页面
     */
    public void loadError(String message) {
        // Confirming the error dialog closes this screen.
        loadError(message, dialog -> finish());
    }

    public void loadError(String message, OnClickListener listener) {
        // The progress dialog is closed first so it does not stay over the error dialog.
        endProgress();
        // The dialog cannot be dismissed by back or an outside tap and has no cancel button, so
        // only the confirm listener ends it.
        new CenterDialog.Builder(this)
                .beginOption()
                .title("提示")
                .message(message)
                .cancelable(false)
                .noBtnCancel()
                .btnConfirmListener(listener)
                .endOption()
                .create()
                .show();
    }
    // endregion

    // region 软键盘
    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token for
        // hideSoftInputFromWindow.
        if (view == null) {
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftKeyboard(View view) {
        // The view takes focus first, because the input method shows for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 监听软键盘，记录其高度
     */
    protected void openSoftKeyboardChange() {
        SoftKeyboardUtil.observeSoftKeyboard(this, (keyboardShow, keyboardHeight) -> {
            // Saves the height only while the keyboard is shown and the value changed, so repeated
            // layout callbacks do not rewrite storage.
            if (keyboardShow && keyboardHeight != CommonFunction.getSoftKeyboardHeight()) {
                CommonFunction.saveSoftKeyboardHeight(keyboardHeight);
            }
        });
    }

    /**
     * 软键盘初始隐藏，弹出时平移页面而不改变布局（在setContentView之前调用）
     */
    protected void settleSoftInput() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    // endregion

    // region 权限
    /**
     * 请求权限，全部授予后回调onGrantedPermissionResult
     */
    public void needPermission(int requestCode, String... permissions) {
        // Only permissions not yet granted are requested, so an already-granted set skips the
        // system dialog.
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        if (deniedList.isEmpty()) {
            // Every permission is already granted, so the callback runs synchronously with no
            // system dialog.
            onGrantedPermissionResult(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, deniedList.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which Android delivers when the request is interrupted, is
        // ignored.
        if (grantResults.length == 0) return;
        // One denial is enough to show the warning and skip the callback. requestCode is not
        // filtered here, so subclasses branch on it.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.warn(this, "缺少必要的权限！");
                return;
            }
        }
        onGrantedPermissionResult(requestCode);
    }

    /**
     * No-op by default; override to continue once permissions are held.
     */
    protected void onGrantedPermissionResult(int requestCode) {
    }
    // endregion
}
