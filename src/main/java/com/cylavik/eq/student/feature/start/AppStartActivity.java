/*
 * Splash screen that decides whether to open the main screen or the login screen. After init it
 * asks for storage permission. Once that is granted, it initialises the X5 web view and fetches
 * the server config, going on the same way whether the fetch succeeds or fails. startApp then
 * posts a delayed message to a handler that holds the activity only weakly and opens the chosen
 * screen, and onDestroy removes any pending messages.
 */
package com.cylavik.eq.student.feature.start;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.databinding.AppStartBinding;
import com.cylavik.eq.student.feature.MainActivity;
import com.cylavik.eq.student.feature.common.CommonUtils;
import com.cylavik.eq.student.feature.login.LoginActivity;
import com.cylavik.eq.student.support.interfaces.OnRequestListener;
import com.cylavik.eq.student.support.push.AliyunPushUtil;
import com.cylavik.eq.student.util.AnimationUtil;
import com.cylavik.eq.student.util.InitUtil;

import java.lang.ref.WeakReference;

public class AppStartActivity extends BaseActivity {

	private static final String TAG = AppStartActivity.class.getSimpleName();

	private AppStartBinding binding;

	/**
	 * The handler is static and keeps only a weak reference, so a pending message does not keep a
	 * closed activity alive.
	 */
	private final MyHandler mHandler = new MyHandler(this);

	private static final int JUMP_TO_MAIN = 1;
	private static final int JUMP_TO_LOGIN = 2;

	@Override
	protected void beforeInit() {

	}

	@Override
	protected void onGrantedPermissionResult(int requestCode) {
		// The request code is not checked, so any granted permission starts the flow with a 1000
		// ms delay.
		InitUtil.initX5WebView(getApplication());
		accessServerThenStart(1000);
	}

	private void accessServerThenStartDelayed(String serverPath) {
		accessServerThenStart(500);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.app_start);
		//设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		AliyunPushUtil.createPopupNotifyClick(mThis);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the rotation started in onResume so that it does not run while the screen is
		// hidden.
		AnimationUtil.cancelAnimator(binding.imgRef);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnimationUtil.rotateAnimator(binding.imgRef);
	}

	@Override
	protected void onDestroy() {
		// Drops a pending jump message so that no screen is opened after this activity is
		// destroyed.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {
		binding.startIntro.setText("全方面、过程化、数字化\n教育质量管理系统");
	}

	@Override
	protected void afterInit() {
		super.needPermission(2105, "android.permission.WRITE_EXTERNAL_STORAGE");
	}

	@Override
	protected void initEvent() {

	}

	private void accessServerThenStart(long duration) {
		// Both callbacks go on to startApp, so a failed config request does not block start-up.
		CommonUtils.getServerConfig(new OnRequestListener() {
			@Override
			public void onSuccess() {
				startApp(duration);
			}

			@Override
			public void onFail(int code, String message) {
				startApp(duration);
			}
		});
	}

	private void startApp(long duration) {
		// Missing login info selects JUMP_TO_LOGIN, otherwise JUMP_TO_MAIN; for example, with no
		// login and a duration of 1000, the login screen opens one second later.
		Message msg = mHandler.obtainMessage(App.getLoginInfo() == null ? JUMP_TO_LOGIN : JUMP_TO_MAIN);
		mHandler.sendMessageDelayed(msg, duration);
	}

	private static class MyHandler extends Handler {
		private final WeakReference<AppStartActivity> mActivityWF;

		private MyHandler(AppStartActivity activity) {
			this.mActivityWF = new WeakReference<>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			AppStartActivity activity = mActivityWF.get();
			// If the activity has been collected or is closing, the message is dropped and no screen
			// is opened.
			if (activity != null && !activity.isFinishing()) {
				switch (msg.what) {
					case JUMP_TO_MAIN:
						MainActivity.startActivity(activity, true);
						break;
					case JUMP_TO_LOGIN:
						LoginActivity.startActivity(activity);
						break;
					default:
						break;
				}
			}
		}
	}

}
