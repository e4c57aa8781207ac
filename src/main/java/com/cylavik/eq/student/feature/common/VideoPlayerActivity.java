/*
 * Plays a list of on-demand videos passed in through the launching Intent and shows them in a list
 * under the player, where tapping a row switches playback. Choosing a video first asks the server
 * for a play-auth token, then hands the vid, token and cover to the player view. Once the player
 * reports it is prepared, playback resumes from the saved position and a one-second timer starts
 * posting progress messages to a Handler. That Handler uploads the position only while the same
 * video is still playing. Player callbacks come in through small listener classes that hold weak
 * references and forward to private methods here, and the layout is recomputed on resume, on focus
 * change and on configuration change.
 */
package com.cylavik.eq.student.feature.common;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.databinding.CommonVideoPlayerBinding;
import com.cylavik.eq.student.model.base.VodVideoModel;
import com.cylavik.eq.student.model.feature.aliyun_vod.PlayAuthModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.aliyun_vod.choice.AlivcShowMoreDialog;
import com.cylavik.eq.student.support.aliyun_vod.constants.PlayParameter;
import com.cylavik.eq.student.support.aliyun_vod.listener.OnChangeQualityListener;
import com.cylavik.eq.student.support.aliyun_vod.listener.OnStartedListener;
import com.cylavik.eq.student.support.aliyun_vod.listener.OnStoppedListener;
import com.cylavik.eq.student.support.aliyun_vod.theme.Theme;
import com.cylavik.eq.student.support.aliyun_vod.utils.FixedToastUtils;
import com.cylavik.eq.student.support.aliyun_vod.utils.NetWatchdog;
import com.cylavik.eq.student.support.aliyun_vod.utils.ScreenUtils;
import com.cylavik.eq.student.support.aliyun_vod.view.control.ControlView;
import com.cylavik.eq.student.support.aliyun_vod.view.gesturedialog.BrightnessDialog;
import com.cylavik.eq.student.support.aliyun_vod.view.more.AliyunShowMoreValue;
import com.cylavik.eq.student.support.aliyun_vod.view.more.ShowMoreView;
import com.cylavik.eq.student.support.aliyun_vod.view.more.SpeedValue;
import com.cylavik.eq.student.support.aliyun_vod.widget.AliyunScreenMode;
import com.cylavik.eq.student.support.aliyun_vod.widget.AliyunVodPlayerView;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.FileUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayerActivity extends BaseActivity {

    /**
     * Holds the player view (player), the video list (video) and the top bar (myPageTop); it is
     * assigned in onCreate before super.onCreate runs.
     */
    private CommonVideoPlayerBinding binding;

    /**
     * Target class of the Intent built in startActivity.
     */
    private static final Class<VideoPlayerActivity> mClass = VideoPlayerActivity.class;

    /**
     * Extra keys written by startActivity and read back in beforeInit, so both sides must use the
     * same constants.
     */
    protected static final String ARG_VIDEO_INDEX = "video_index";
    protected static final String ARG_VIDEO_LIST = "video_list";

    /**
     * 视频列表
     */
    protected List<VodVideoModel> videoList;
    /**
     * 当前播放视频
     */
    private int currentVideoIndex;

    /**
     * The list is put into the Intent as a Serializable ArrayList together with the start index;
     * for example, passing index 2 makes initData start playback on the third entry.
     */
    public static void startActivity(BaseActivity mCurrent, ArrayList<VodVideoModel> videoList, int videoIndex) {
        Intent intent = new Intent(mCurrent, mClass);
        mCurrent.setMenuToIntent(intent);
        intent.putExtra(ARG_VIDEO_LIST, videoList);
        intent.putExtra(ARG_VIDEO_INDEX, videoIndex);
        mCurrent.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate, so binding.player and the list view
        // already exist when later lifecycle code uses them.
        binding = DataBindingUtil.setContentView(this, R.layout.common_video_player);
        setTransStatusBar();
        getMenuFromIntent();
        setPageTitle("单元视频");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();
        // The unchecked cast below relies on the list having been written as an ArrayList, as
        // startActivity does.
        currentVideoIndex = intent.getIntExtra(ARG_VIDEO_INDEX, 0);
        videoList = (ArrayList<VodVideoModel>) intent.getSerializableExtra(ARG_VIDEO_LIST);
        // The no-argument Handler constructor binds to the Looper of the calling thread, so the
        // timer's progress messages are handled on the thread that runs beforeInit.
        playerHandler = new PlayerHandler(this);
    }

    @Override
    protected void initView() {
        // The player is configured before the list, so all of its listeners are in place before
        // initData requests the first video.
        initPlayerView();

        binding.video.setLayoutManager(new LinearLayoutManager(mThis));
        binding.video.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mThis)
                .drawable(R.drawable.x_line_horizontal)
                .margin(ConvertUtil.dp2px(mThis, 16f))
                .build());
        // Each row is drawn by CommonUtils.bindVideoInfo and highlighted when its position equals
        // currentVideoIndex; the highlight depends on that field rather than on the item, which is
        // why a switch redraws the whole list.
        videoAdapter = new BaseQuickAdapter<VodVideoModel, BaseViewHolder>(
                R.layout.oc_detail_rv_video,
                videoList) {
            @Override
            protected void convert(BaseViewHolder holder, VodVideoModel item) {
                final int position = holder.getAdapterPosition();
                View itemView = holder.itemView;
                CommonUtils.bindVideoInfo(mContext, itemView, item, currentVideoIndex == position);
            }
        };
        videoAdapter.bindToRecyclerView(binding.video);
    }

    @Override
    protected void initEvent() {
        // Clicks are dropped during a fast double tap or while a play-auth request is pending, so
        // two requests for different videos cannot overlap; isRequestingAuth is cleared in the
        // request's response callback.
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!FastClickUtil.isFastClick() && !isRequestingAuth) {
                changeVideoSourceFromList(position);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts playback on the index taken from the Intent, so the list highlight and the player
        // begin on the same entry.
        changeVideoSourceFromList(currentVideoIndex);
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Layout and fullscreen flags are re-applied before the player resumes, since the
        // orientation may have changed while the activity was in the background.
        updatePlayerViewMode();
        updateDownloadView();
        binding.player.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.player.onStop();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the Handler is cleared, so the TimerTask's null check stops
        // it posting into a released Handler.
        stopTimer();
        binding.player.onDestroy();
        if (playerHandler != null) {
            playerHandler.removeMessages(DOWNLOAD_ERROR);
            playerHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown, and with it the default key handling such as back, runs only when the
        // player view's onKeyDown returns true; otherwise false is returned without calling it.
        if (!binding.player.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes whether the player gets a 16:9 height or fills the window.
        updatePlayerViewMode();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes re-apply the layout and the system UI flags, which are set again on each
        // call.
        updatePlayerViewMode();
    }

    /**
     * Period in milliseconds between progress messages; the first one is sent with no delay.
     */
    private static final int TIMER_PERIOD = 1000;
    private Timer timer;

    /**
     * Any previous timer is cancelled first, so at most one runs at a time. The task runs on the
     * Timer's own thread and only posts the current index, and the Handler does the real check.
     * Example: a message carries index 1, the user switches to 2 before it is handled, so the
     * Handler sees 2 != 1 and saves nothing.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (playerHandler != null) {
                    playerHandler.obtainMessage(MSG_WHAT_SAVE_PLAY_TIME, currentVideoIndex)
                            .sendToTarget();
                }
            }
        }, 0, TIMER_PERIOD);
    }

    /**
     * Safe to call repeatedly: a null timer returns at once, and a cancelled timer is dropped so
     * startTimer builds a fresh one.
     */
    private void stopTimer() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
    }

    /**
     * 根据点击的集合下标,资源下标，切换不同的播放资源
     */
    private void changeVideoSourceFromList(int index) {
        // Rejects out-of-range indices; with 3 videos, index 3 fails 3 > 2, and with an empty list
        // size - 1 is -1, so every index is rejected.
        if (index < 0 || index > videoList.size() - 1) {
            return;
        }
        currentVideoIndex = index;
        // The index is updated before the redraw so the new row is highlighted. onVideoChanged
        // then stops progress saving before the auth request goes out.
        videoAdapter.notifyDataSetChanged();
        onVideoChanged(videoList.get(index), currentVideoIndex);
        getPlayAuth(videoList.get(index).getVideoID());
    }

    /**
     * 设置点播鉴权播放源
     */
    private void setVideoSource(String vid, String playAuth, String cover) {
        // Builds the auth source for the player. The cover is set only when it is non-empty, and
        // the global PlayParameter fields are updated so showMore's download button can tell what
        // kind of source is playing.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setPlayAuth(playAuth);
        vidAuth.setRegion("cn-shenzhen");
        if (StringUtil.isStringNotEmpty(cover)) {
            vidAuth.setCoverPath(cover);
        }
        PlayParameter.PLAY_PARAM_TYPE = PlayParameter.PlayType.VidAuth;
        PlayParameter.PLAY_PARAM_VID = vid;
        // With auto-play disabled in initPlayerView, this only loads the source; onPrepared
        // decides whether to start.
        binding.player.setAuthInfo(vidAuth);
    }

    private void updatePlayerViewMode() {
        if (binding.player != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation
                    == Configuration.ORIENTATION_PORTRAIT) {//如果为竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                binding.player.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                LinearLayout.LayoutParams layoutParams
                        = (LinearLayout.LayoutParams) binding.player.getLayoutParams();
                // Portrait height is width × 9 / 16, truncated; for example, a 1080 px screen
                // width gives 607.5, which becomes 607.
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {//如果为横屏
                // On phones matched by ScreenUtils.isStrangePhone the fullscreen and immersive
                // flags are skipped, but the player is still sized to fill the window.
                if (!ScreenUtils.isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    binding.player.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                LinearLayout.LayoutParams layoutParams
                        = (LinearLayout.LayoutParams) binding.player.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * Most recent dialog built by showMore; hideShowMoreDialog dismisses it when the player
     * returns to small mode.
     */
    private AlivcShowMoreDialog showMoreDialog;

    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps the 0–255 scale to the window's 0.0–1.0 brightness; for example, 128 gives about
        // 0.502. It changes only this window, not the system setting.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    /**
     * 初始化播放控件
     */
    private void initPlayerView() {

        binding.player.setKeepScreenOn(true);

        //本地缓存路径
        String cacheDirPath = FileUtil.getVideoCacheDir(this).getPath();
        //开启边缓边播, 过期时间(单位：秒)
        binding.player.setPlayingCache(true, cacheDirPath, 3600, 1024);
        //设置主题
        binding.player.setTheme(Theme.Blue);
        // Auto-play is off so that onPrepared can first seek to the saved position and check for a
        // mobile data connection.
        binding.player.setAutoPlay(false);

        //准备回调。当调用AliyunVodPlayer.prepare()方法并完成后，会回调该接口。
        binding.player.setOnPreparedListener(new MyPrepareListener(this));
        binding.player.setNetConnectedListener(new MyNetConnectedListener(this));
        //播放完成回调。当播放器播放完成时，会收到该回调。
        binding.player.setOnCompletionListener(new MyCompletionListener(this));
        //首帧显示回调。当播放画面真正显示时，会收到该回调。
        binding.player.setOnFirstFrameStartListener(new MyFrameInfoListener(this));
        binding.player.setOnChangeQualityListener(new MyChangeQualityListener(this));
        binding.player.setOnInfoListener(new MyInfoListener(this));
        binding.player.setOnStartedListener(new MyStartedListener(this));
        binding.player.setOnStoppedListener(new MyStoppedListener(this));
        binding.player.setOnPlayerViewClickListener(new MyPlayViewClickListener(this));
        binding.player.setOrientationChangeListener(new MyOrientationChangeListener(this));
        binding.player.setOnShowMoreClickListener(new MyShowMoreClickListener(this));
        binding.player.setOnPlayStateBtnClickListener(new MyPlayStateBtnClickListener(this));
        binding.player.setOnSeekCompleteListener(new MySeekCompleteListener(this));
        binding.player.setOnSeekStartListener(new MySeekStartListener(this));
        //设置亮度回调
        binding.player.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));
        //出错回调
        binding.player.setOnErrorListener(new MyOnErrorListener(this));
        // Seeds the player view with the activity's current brightness, so the More dialog's
        // slider starts at the right value.
        binding.player.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
        binding.player.enableNativeLog();
    }

    private void onStarted() {
        // Forwards to the overridable onVideoStarted hook with the entry currently selected.
        onVideoStarted(videoList.get(currentVideoIndex), currentVideoIndex);
    }

    private void onStopped() {

    }

    private void onInfo(InfoBean bean) {
        // Only the cache result codes and CurrentPosition are acted on; every other info code is
        // ignored.
        if (bean.getCode() == InfoCode.CacheSuccess) {
            Log.i("--- VideoPlay ---", "Cache Success: " + GsonUtil.getGson().toJson(bean));
        } else if (bean.getCode() == InfoCode.CacheError) {
            Log.i("--- VideoPlay ---", "Cache Error: " + GsonUtil.getGson().toJson(bean));
        } else if (bean.getCode() == InfoCode.CurrentPosition) {
            // Progress updates go to onVideoPlaying with the player's duration and the event's
            // extra value cast to int.
            onVideoPlaying(videoList.get(currentVideoIndex),
                    currentVideoIndex,
                    binding.player.getDuration(),
                    (int) bean.getExtraValue());
        }
    }

    private void onChangeQualitySuccess(String finalQuality) {

    }

    private void onChangeQualityFail(int code, String msg) {
    }

    private void onCompletion() {

    }

    private void onFirstFrameStart() {

    }

    private void onError(ErrorInfo errorInfo) {

    }

    private void onSeekComplete() {

    }

    private void onSeekStart(int position) {

    }

    private void onPrepared() {
        // onVideoPrepared runs first, so the resume seek and the progress timer start even when
        // playback waits for the user.
        onVideoPrepared(videoList.get(currentVideoIndex), currentVideoIndex);
        // On a 4G connection a tip with the track's file size is shown instead of starting, so the
        // user confirms playback on mobile data; on any other network playback starts at once.
        if (NetWatchdog.is4GConnected(mThis)) {
            binding.player
                    .showNetChangeTipView(binding.player.getCurrentTrackFileSize());
        } else {
            Log.d("play video", "onPrepared: " + GsonUtil.getGson().toJson(binding.player.getMediaInfo()));
            binding.player.start();
        }
    }

    private void onNetUnConnected() {

    }

    private void onReNetConnected(boolean isReconnect) {

    }

    /**
     * Bundle key under which a DOWNLOAD_ERROR message carries its text.
     */
    private static final String DOWNLOAD_ERROR_KEY = "error_key";
    private static final int DOWNLOAD_ERROR = 1;

    /**
     * 用来检查播放进度更新保存
     */
    private static final int MSG_WHAT_SAVE_PLAY_TIME = 2;

    /**
     * Static, with a weak reference, so queued messages do not keep a finished activity reachable;
     * messages that arrive after the activity is collected are ignored.
     */
    private static class PlayerHandler extends Handler {
        private final WeakReference<VideoPlayerActivity> mActivity;

        public PlayerHandler(VideoPlayerActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoPlayerActivity videoPlayerActivity = mActivity.get();
            super.handleMessage(msg);
            if (videoPlayerActivity != null) {
                switch (msg.what) {
                    case DOWNLOAD_ERROR:
                        ToastUtils.show(videoPlayerActivity, msg.getData().getString(DOWNLOAD_ERROR_KEY));
                        Bundle bundle = msg.getData();
                        Log.d("download", bundle.getString(DOWNLOAD_ERROR_KEY));
                        break;

                    case MSG_WHAT_SAVE_PLAY_TIME:
                        int videoIndex = (int) msg.obj;
                        Log.d("MSG_WHAT_SAVE_PLAY_TIME", "[handleMessage] videoIndex: " + videoIndex);
                        // Saves only while playing and only if the message's index is still the
                        // current one, so a late message from a previous video is dropped.
                        if (videoPlayerActivity.binding.player.isPlaying() && videoPlayerActivity.currentVideoIndex == videoIndex) {
                            Log.d("MSG_WHAT_SAVE_PLAY_TIME", "[handleMessage] savePlayHistory: " + videoIndex);
                            VodVideoModel vodVideoModel = videoPlayerActivity.videoList.get(videoIndex);
                            // The position is cast to int and then integer-divided by 1000, giving
                            // seconds; for example, 65,432 ms is stored as 65. Storing it on the
                            // model lets a later re-selection resume there.
                            vodVideoModel.setCurrentVideoTime((int) videoPlayerActivity.binding.player.getCurrentPosition() / 1000);
                            videoPlayerActivity.savePlayHistory(vodVideoModel.getVideoID(), vodVideoModel.getCurrentVideoTime());
                        }
                        break;
                }
            }
        }
    }

    /**
     * Like the other listener classes below, this holds the activity weakly and silently drops the
     * callback once the activity has been collected.
     */
    private static class MyOnErrorListener implements IPlayer.OnErrorListener {
        private WeakReference<VideoPlayerActivity> weakReference;

        public MyOnErrorListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            VideoPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onError(errorInfo);
            }
        }
    }

    private static class MyOnScreenBrightnessListener
            implements AliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<VideoPlayerActivity> weakReference;

        public MyOnScreenBrightnessListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            VideoPlayerActivity activity = weakReference.get();
            if (activity != null) {
                // The brightness is applied to the window and also stored in the player view,
                // which is where showMore reads the value for its slider.
                activity.setWindowBrightness(brightness);
                if (activity.binding.player != null) {
                    activity.binding.player.setScreenBrightness(brightness);
                }
            }
        }
    }

    private static class MySeekCompleteListener implements IPlayer.OnSeekCompleteListener {
        WeakReference<VideoPlayerActivity> weakReference;

        MySeekCompleteListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekComplete() {
            VideoPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekComplete();
            }
        }
    }

    private static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<VideoPlayerActivity> weakReference;

        MySeekStartListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekStart(int position) {
            VideoPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onSeekStart(position);
            }
        }
    }

    private static class MyPlayStateBtnClickListener
            implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<VideoPlayerActivity> weakReference;

        MyPlayStateBtnClickListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPlayBtnClick(int playerState) {
            VideoPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onPlayStateSwitch(playerState);
            }
        }
    }

    private static class MyShowMoreClickListener implements ControlView.OnShowMoreClickListener {
        WeakReference<VideoPlayerActivity> weakReference;

        MyShowMoreClickListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {
            VideoPlayerActivity activity = weakReference.get();
            if (activity != null) {
                // The fast-click check is made only after the activity is confirmed alive, so a
                // rapid second tap does not open a second dialog.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                activity.showMore(activity);
            }
        }
    }

    /**
     * Forwards both network callbacks, losing the connection and reconnecting, to the activity.
     */
    private class MyNetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        WeakReference<VideoPlayerActivity> weakReference;

        public MyNetConnectedListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            VideoPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onReNetConnected(isReconnect);
            }
        }

        @Override
        public void onNetUnConnected() {
            VideoPlayerActivity activity = weakReference.get();
            if (activity != null) {
                activity.onNetUnConnected();
            }
        }
    }

    private static class MyOrientationChangeListener
            implements AliyunVodPlayerView.OnOrientationChangeListener {
        private final WeakReference<VideoPlayerActivity> weakReference;

        public MyOrientationChangeListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean from, AliyunScreenMode currentMode) {
            VideoPlayerActivity videoPlayerActivity = weakReference.get();
            if (videoPlayerActivity != null) {
                // In Full mode the page's top bar is hidden, and it shows again in any other mode.
                videoPlayerActivity.binding.myPageTop.setVisibility(
                        AliyunScreenMode.Full.equals(currentMode) ? View.GONE : View.VISIBLE);
                // The player's from flag is passed on as the isLand argument of the two hide
                // methods.
                videoPlayerActivity.hideDownloadDialog(from, currentMode);
                videoPlayerActivity.hideShowMoreDialog(from, currentMode);
            }
        }
    }

    private void hideShowMoreDialog(boolean isLand, AliyunScreenMode currentMode) {
        //如果切换到小屏，就对dialog进行隐藏
        if (showMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
        }
    }

    private void hideDownloadDialog(boolean isLand, AliyunScreenMode currentMode) {

    }

    private void showMore(VideoPlayerActivity mActivity) {
        // A new dialog is built on each call and replaces the stored reference, seeded with the
        // player's current speed and its volume truncated to int.
        showMoreDialog = new AlivcShowMoreDialog(mActivity);
        AliyunShowMoreValue value = new AliyunShowMoreValue();
        value.setSpeed(binding.player.getCurrentSpeed());
        value.setVolume((int) binding.player.getCurrentVolume());
        ShowMoreView showMoreView = new ShowMoreView(mActivity, value);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnDownloadButtonClickListener(() -> {
            if (!FastClickUtil.isFastClick()) {
                showMoreDialog.dismiss();
                // The unsupported-download toast depends on the global play type last written by
                // setVideoSource, not on this dialog.
                if (PlayParameter.PlayType.Url.equals(PlayParameter.PLAY_PARAM_TYPE)
                        || PlayParameter.PlayType.LocalSource.equals(PlayParameter.PLAY_PARAM_TYPE)) {
                    FixedToastUtils.show(mActivity, getResources().getString(R.string.alivc_video_not_support_download));
                }
            }
        });
        showMoreView.setOnScreenCastButtonClickListener(() -> Toast.makeText(mActivity, "功能正在开发中......", Toast.LENGTH_SHORT).show());

        showMoreView.setOnBarrageButtonClickListener(() -> Toast.makeText(mActivity, "功能正在开发中......", Toast.LENGTH_SHORT).show());
        //设置倍速播放
        showMoreView.setOnSpeedCheckedChangedListener((group, checkedId) -> {
            // Each radio id maps to one SpeedValue; an id that matches none of them leaves the
            // speed unchanged.
            if (checkedId == R.id.rb_speed_half) {
                binding.player.changeSpeed(SpeedValue.Half);
            } else if (checkedId == R.id.rb_speed_normal) {
                binding.player.changeSpeed(SpeedValue.One);
            } else if (checkedId == R.id.rb_speed_onequartern) {
                binding.player.changeSpeed(SpeedValue.OneQuartern);
            } else if (checkedId == R.id.rb_speed_onehalf) {
                binding.player.changeSpeed(SpeedValue.OneHalf);
            } else if (checkedId == R.id.rb_speed_twice) {
                binding.player.changeSpeed(SpeedValue.Twice);
            }
        });

        if (binding.player != null) {
            showMoreView.setBrightness(binding.player.getScreenBrightness());
        }
        //亮度调节
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider progress goes through setWindowBrightness, which divides by 255, and
                // is also stored on the player view for the next time the dialog opens.
                setWindowBrightness(progress);
                if (binding.player != null) {
                    binding.player.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        //音量调节
        if (binding.player != null) {
            showMoreView.setVoiceVolume(binding.player.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps slider progress to a 0–1 volume; for example, a progress of 50 sets 0.5.
                binding.player.setCurrentVolume(progress / 100.0f);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }

    private static class MyInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<VideoPlayerActivity> activityWeakReference;

        public MyInfoListener(VideoPlayerActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            VideoPlayerActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onInfo(infoBean);
            }
        }
    }

    private static class MyStartedListener implements OnStartedListener {
        private WeakReference<VideoPlayerActivity> activityWeakReference;

        public MyStartedListener(VideoPlayerActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStart() {
            VideoPlayerActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStarted();
            }
        }
    }

    private static class MyStoppedListener implements OnStoppedListener {
        private WeakReference<VideoPlayerActivity> activityWeakReference;

        public MyStoppedListener(VideoPlayerActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStop() {
            VideoPlayerActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }
        }
    }


    private static class MyChangeQualityListener implements OnChangeQualityListener {
        private WeakReference<VideoPlayerActivity> activityWeakReference;

        public MyChangeQualityListener(VideoPlayerActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onChangeQualitySuccess(String finalQuality) {
            VideoPlayerActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onChangeQualitySuccess(finalQuality);
            }
        }

        @Override
        public void onChangeQualityFail(int code, String msg) {
            VideoPlayerActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onChangeQualityFail(code, msg);
            }
        }
    }

    private class MyPlayViewClickListener implements AliyunVodPlayerView.OnPlayerViewClickListener {
        private WeakReference<VideoPlayerActivity> weakReference;

        public MyPlayViewClickListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(AliyunScreenMode screenMode, AliyunVodPlayerView.PlayViewType viewType) {
            if (FastClickUtil.isFastClick()) {
                return;
            }
        }
    }

    private static class MyFrameInfoListener implements IPlayer.OnRenderingStartListener {
        private WeakReference<VideoPlayerActivity> activityWeakReference;

        public MyFrameInfoListener(VideoPlayerActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onRenderingStart() {
            VideoPlayerActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onFirstFrameStart();
            }
        }
    }

    private static class MyCompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<VideoPlayerActivity> activityWeakReference;

        public MyCompletionListener(VideoPlayerActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            VideoPlayerActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    private static class MyPrepareListener implements IPlayer.OnPreparedListener {
        private WeakReference<VideoPlayerActivity> activityWeakReference;

        public MyPrepareListener(VideoPlayerActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            VideoPlayerActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    /**
     * 处理下载错误提示和播放进度保存
     */
    private PlayerHandler playerHandler;


    private void updateDownloadView() {

    }

    private void onPlayStateSwitch(int playState) {
        Log.d("play video", "onPlayStateSwitch: " + playState);
    }

    private BaseQuickAdapter<VodVideoModel, BaseViewHolder> videoAdapter;

    /**
     * Overridable hook called before each auth request. The base version stops progress saving, so
     * an override that skips super would keep the timer running across a switch.
     */
    protected void onVideoChanged(VodVideoModel video, int currentVideoIndex) {
        stopTimer();
    }

    protected void onVideoPrepared(VodVideoModel videoModel, int videoIndex) {
        int currentVideoTime = videoModel.getCurrentVideoTime();
        int totalDuration = binding.player.getDuration();
        // Resumes only when the saved seconds are positive and more than 2 seconds before the end.
        // Example: duration 120,000 ms gives 118, so a saved 100 seeks to 100,000 ms, while a
        // saved 119 plays from the start.
        if (currentVideoTime > 0 && videoModel.getCurrentVideoTime() < (totalDuration / 1000) - 2) {
            binding.player.seekTo(currentVideoTime * 1000);
        }
        // The timer starts whether or not a seek happened, so progress saving begins once every
        // video is prepared.
        startTimer();
    }

    /**
     * Receives the player duration and the position value from each CurrentPosition info event.
     */
    protected void onVideoPlaying(VodVideoModel videoModel, int videoIndex, int totalDuration, int currentDuration) {

    }

    protected void onVideoStarted(VodVideoModel videoModel, int videoIndex) {

    }

    /**
     * True from the moment an auth request is sent until its response arrives; while it is true,
     * list clicks are ignored.
     */
    private boolean isRequestingAuth;

    private void getPlayAuth(final String videoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);
        isRequestingAuth = true;
        // The loading indicator and the request flag are both cleared in the response callback,
        // whatever the result code.
        mThis.loading();
        new ApiRequest<PlayAuthModel>() {
        }.requestTag(getRequestTag())
                .headers()
                .params(params)
                .response((code, msg, data) -> {
                    mThis.endProgress();
                    isRequestingAuth = false;
                    // The source changes only when the server result passes checkResult; otherwise
                    // the player keeps its previous source while the list already highlights the
                    // new row.
                    if (CommonFunction.checkResult(mThis, code, msg, false)) {
                        setVideoSource(videoId, data.getPlayAuth(), data.getCoverUrl());
                    }
                }).get(Urls.GET_PLAY_AUTH);
    }

    private void savePlayHistory(String videoId, int currentPlayTime) {
        // Called about once a second while a video plays, with curTime in whole seconds.
        Log.d("MSG_WHAT_SAVE_PLAY_TIME", "[savePlayHistory] videoId: " + videoId + ", currentPlayTime: " + currentPlayTime);
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("curTime", currentPlayTime);
        new ApiRequest<Object>() {
        }.requestTag(getRequestTag())
                .headers()
                .params(params)
                .response((code, msg, data) -> {
                    // The result is checked silently, so a failed save does not interrupt
                    // playback.
                    CommonFunction.checkResultSilently(mThis, code, msg);
                }).post(Urls.SAVE_USER_VIDEO_HISTORY);
    }
}
