/*
 * Shows a phone sign-in screen for one extra project. It loads the project detail once, then polls
 * the sign-in info every ten seconds while the activity is started, rebuilding the joined count
 * and a QR code bitmap on each poll. The detail callback stores extraProject and starts the timer
 * only if the activity is already started; otherwise onStart starts it, and onStop always cancels
 * it. Each poll response draws its QR bitmap on a new thread and posts it to MyHandler, which
 * hands it to bindRefreshData to show the content.
 */
package com.cylavik.eq.student.feature.extra_project;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.model.feature.extra_project.EPSignModel;
import com.cylavik.eq.student.model.feature.extra_project.ExtraProjectModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.QRCodeUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EPSignActivity extends BaseActivity {

    private final static Class<EPSignActivity> mClass = EPSignActivity.class;
    private static final String ARG_EXTRA_PROJECT_ID = "extra_project";
    private static final int MSG_WHAT_REFRESH_QRCODE = 1;
    /**
     * Delay in milliseconds between polls, so 10 000 ms means one sign-info request every ten
     * seconds; the first poll runs with no delay.
     */
    private static final int TIMER_PERIOD = 10 * 1000;

    private View vContent;
    private TextView tvTitle;
    private TextView tvJoined;
    private ImageView ivQrcode;
    private MyHandler handler;

    private Timer timer;

    /**
     * Stays -1 when the launching intent carries no project id.
     */
    private int extraProjectID;
    private ExtraProjectModel extraProject;
    private int joinedCount;
    /**
     * False until bindRefreshData has run once, so the loading indicator started by
     * getOrganizedDetail is ended only on the first refresh.
     */
    private boolean isAlreadyInit;

    /**
     * The menu is copied into the intent so getMenuFromIntent can read it back; it is later sent
     * as request headers.
     */
    public static void startActivity(BaseActivity baseActivity, int extraProjectID) {
        Intent intent = new Intent(baseActivity, mClass);
        baseActivity.setMenuToIntent(intent);
        intent.putExtra(ARG_EXTRA_PROJECT_ID, extraProjectID);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.ep_sign);

        super.setTransStatusBar();
        super.getMenuFromIntent();
        super.setPageTitle("手机签到");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        extraProjectID = getIntent().getIntExtra(ARG_EXTRA_PROJECT_ID, -1);
        handler = new MyHandler(this);
    }

    @Override
    protected void initView() {
        vContent = findViewById(R.id.content);
        tvTitle = findViewById(R.id.title);
        tvJoined = findViewById(R.id.joined);
        ivQrcode = findViewById(R.id.qrcode);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        getOrganizedDetail(extraProjectID);
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Before the project detail has loaded, the detail callback starts the timer instead, so
        // polling never begins before the project detail has loaded.
        if (extraProject != null) {
            startTimer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTimer();
    }

    private void startTimer() {
        // Cancelling any existing timer first means a repeated onStart or a detail callback never
        // leaves two timers polling at once.
        stopTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the main thread.
                getSignInfo(extraProjectID);
            }
        }, 0, TIMER_PERIOD);
    }

    private void stopTimer() {
        // Nulling the field lets startTimer and a second stopTimer call both see that nothing is
        // running.
        if (timer == null) return;
        timer.cancel();
        timer = null;
    }

    private Bitmap createQRCode(String qrcodeStr) {
        // A 600-pixel QR code with the app logo covering 25% of it and a margin of 20; it is
        // called from a worker thread, so its decoding and drawing stay off the main thread.
        return new QRCodeUtil(mThis)
                .setLogo(BitmapFactory.decodeResource(getResources(), R.drawable.ico_login_logo))
                .setLogoPercent(0.25f)
                .setLogoMargin(20)
                .createQRCodeBitmap(qrcodeStr, 600);
    }

    private void bindRefreshData(Bitmap bitmap) {
        // Only the first refresh ends the progress shown by getOrganizedDetail; later polls
        // refresh silently.
        if (!isAlreadyInit) {
            mThis.endProgress();
        }
        isAlreadyInit = true;

        vContent.setVisibility(View.VISIBLE);

        tvJoined.setText(joinedCount + "");

        ivQrcode.setImageBitmap(bitmap);
    }

    private void getOrganizedDetail(int extraProjectID) {
        Map<String, Object> params = new HashMap<>();
        params.put("extraProjectID", extraProjectID);
        // Content stays hidden until the first QR code is bound.
        vContent.setVisibility(View.GONE);

        mThis.loading();
        new ApiRequest<ExtraProjectModel>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, msg, detail) -> {
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        this.extraProject = detail;
                        tvTitle.setText(detail.getProjectTitle());
                        // If the response arrives after onStop, no timer is started here;
                        // extraProject is still set, so the next onStart starts polling.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            startTimer();
                        }
                    }
                })
                .get(Urls.GET_STUDENT_ORGANIZED_DETAIL);
    }

    private void getSignInfo(int extraProjectID) {
        Map<String, Object> params = new HashMap<>();
        params.put("extraProjectID", extraProjectID);

        new ApiRequest<EPSignModel>() {
        }.requestTag(getRequestTag())
                .headers(getMenuStr())
                .params(params)
                .response((code, msg, model) -> {
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        joinedCount = model.getJoinedCount();
                        // Each successful poll spawns one thread that builds the bitmap and sends
                        // it as the message object to the handler created in beforeInit.
                        new Thread(() -> handler.obtainMessage(MSG_WHAT_REFRESH_QRCODE, createQRCode(model.getQrcodeStr())).sendToTarget()).start();
                    }
                })
                .get(Urls.GET_PHONE_SIGN_INFO);
    }

    /**
     * Holds the activity only weakly, so a queued message does not keep a finished activity alive;
     * if it has been collected the message is dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<EPSignActivity> activityWF;

        private MyHandler(EPSignActivity activity) {
            activityWF = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            EPSignActivity activity = activityWF.get();
            if (activity == null) return;
            switch (msg.what) {
                case MSG_WHAT_REFRESH_QRCODE:
                    activity.bindRefreshData((Bitmap) msg.obj);
                    break;
            }
        }
    }
}
