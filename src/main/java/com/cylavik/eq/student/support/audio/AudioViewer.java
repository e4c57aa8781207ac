/*
 * Shows a text note and a vertical list of audio clips inside a supplied view, plays one clip at a
 * time from a local file or through the remote video service, and in edit mode lets clips be
 * added, deleted or re-uploaded. A Builder gathers flags, widths, listeners and the starting list,
 * and the private constructor then runs initView, initData and initEvent in that order, because
 * the later two need the adapter that initView creates. The adapter's data is the working list;
 * refreshAudioList copies it back into the caller's list after each change. Removed server clips
 * wait in a pending-delete list until deleteAliyunVideos(false) sends them, while mPlayingIndex
 * and mPlayingSourceType tell the click handler, stop and the player callbacks which row and which
 * player are active.
 */
package com.cylavik.eq.student.support.audio;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.source.VidAuth;
import com.cylavik.eq.student.R;
import com.cylavik.eq.student.config.Urls;
import com.cylavik.eq.student.model.assist.AudioModel;
import com.cylavik.eq.student.model.enums.UploadStatus;
import com.cylavik.eq.student.model.feature.aliyun_vod.PlayAuthModel;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.aliyun_vod.constants.PlayParameter;
import com.cylavik.eq.student.support.aliyun_vod.widget.AliyunAudioPlayer;
import com.cylavik.eq.student.support.decoration.HorizontalDividerItemDecoration;
import com.cylavik.eq.student.support.interfaces.OnDataSetChangedListener;
import com.cylavik.eq.student.support.media.MyMediaPlayer;
import com.cylavik.eq.student.support.volley.ApiRequest;
import com.cylavik.eq.student.util.AnimationUtil;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.FileUtil;
import com.cylavik.eq.student.util.StringUtil;
import com.cylavik.eq.student.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 音频查看器
 */
public class AudioViewer {

    /**
     * Modes read only by Builder.initType: EDIT turns on delete, reupload and the text line, SHOW
     * turns on only the text line, and any other value leaves every flag false.
     */
    public @interface AudioViewerType {
        int EDIT = 1;//编辑
        int SHOW = 2;//显示
    }

    /**
     * Tells isPlaying and stop which player holds the current clip; the field starts at 0, which
     * matches neither constant, so before the first start isPlaying returns false and stop touches
     * no player.
     */
    public @interface SourceType {
        int LOCAL = 1;//本地文件
        int ALIYUN = 2;//阿里云视频
    }

    private static final String TAG = AudioViewer.class.getSimpleName();

    private final Context mContext;

    // 是否可删除
    private boolean mCanDelete;
    // 是否可重新上传
    private boolean mCanReupload;
    // 是否可下载
    private boolean mCanDownload;
    // 是否显示文本
    private boolean mShowText;
    // 最大数量
    private int mMaxCount;
    // 音频最小宽度
    private int mMinWidth;
    // 音频最大宽度
    private int mMaxWidth;
    // 总宽度
    private int mTotalWidth;
    // 文本备注
    private CharSequence mText;
    // 语音播放监听
    private OnAudioPlayListener mPlayListener;
    // 数据更改监听
    private OnDataSetChangedListener mListener;
    // 授权录音监听
    private RecordAudioPermissionGranter mGranter;

    // 文本控件
    private TextView mTvText;
    // 音频控件
    private RecyclerView mRvAudio;
    // 音频适配器
    private AudioAdapter mAudioAdapter;
    // 原有音频列表（修改后会同步）
    private List<AudioModel> mOriginAudioList;
    // 需要删除的音频列表（编辑模式删除音频后放入此列表）
    private List<AudioModel> mToDeleteAudioList;
    // 正在播放的音频索引
    private int mPlayingIndex;
    // 文件播放来源类型（本地or阿里云）
    private @SourceType int mPlayingSourceType;
    // 本地播放器
    private MyMediaPlayer mLocalPlayer;
    // 阿里云播放器
    private AliyunAudioPlayer mAliyunPlayer;

    /**
     * Copies every builder value first, because initView reads the width fields and initData reads
     * the text and visibility flags.
     */
    private AudioViewer(Builder builder) {
        mContext = builder.mContext;

        mCanDelete = builder.mCanDelete;
        mCanReupload = builder.mCanReupload;
        mCanDownload = builder.mCanDownload;
        mShowText = builder.mShowText;
        mMaxCount = builder.mMaxCount;
        mMinWidth = builder.mMinWidth;
        mMaxWidth = builder.mMaxWidth;
        mTotalWidth = builder.mTotalWidth;
        mText = builder.mText;
        mPlayListener = builder.mPlayListener;
        mListener = builder.mListener;
        mGranter = builder.mGranter;

        initView(builder.mView);
        initData(builder.mAudioList);
        initEvent();
    }

    public static Builder builder(Context context, View view, @AudioViewerType int type) {
        return new Builder(context, view, type);
    }

    /**
     * Width values are in dp. For example, a 360 dp screen gives a total of 325, a maximum of 227
     * (325 × 0.7 = 227.5, truncated) and a minimum of 65; values set by the caller are clamped
     * into that 20%–70% band.
     */
    private void initView(View view) {
        // 初始化宽度
        if (mTotalWidth == -1) {
            // Only runs when no total width was given; the screen width is converted from px to dp
            // and then reduced by 35.
            mTotalWidth = ConvertUtil.px2dp(mContext, DeviceUtil.getScreenWidth(mContext)) - 16 - 16 - 3;
        }
        // 初始化音频最大宽度
        if (mMaxWidth == -1) {
            mMaxWidth = (int) (mTotalWidth * 0.7);
        } else {
            // The comparison is done in double; with a total of 325, a requested 300 exceeds 227.5
            // and is cut down to 227.
            if (mMaxWidth > mTotalWidth * 0.7) mMaxWidth = (int) (mTotalWidth * 0.7);
        }
        // 初始化音频最小宽度
        if (mMinWidth == -1) {
            mMinWidth = (int) (mTotalWidth * 0.2);
        } else {
            // With a total of 325, a requested 50 is below 65.0 and is raised to 65.
            if (mMinWidth < mTotalWidth * 0.2) mMinWidth = (int) (mTotalWidth * 0.2);
        }

        mTvText = view.findViewById(R.id.ima_text);
        mRvAudio = view.findViewById(R.id.ima_audio);
        AnimationUtil.closeAnimation(mRvAudio);

        mRvAudio.setLayoutManager(new LinearLayoutManager(mContext));
        mRvAudio.setNestedScrollingEnabled(false);

        // Adds the transparent 8 dp gap only when the RecyclerView has no decoration yet, so
        // building a second viewer on the same view does not stack the gaps.
        if (mRvAudio.getItemDecorationCount() == 0)
            mRvAudio.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(Color.TRANSPARENT).size(ConvertUtil.dp2px(mContext, 8)).build());
        // The adapter gets the already clamped widths, so anything it derives from them stays
        // inside the band.
        mAudioAdapter = new AudioAdapter(mMinWidth, mMaxWidth, mCanReupload, mCanDelete);
        mAudioAdapter.bindToRecyclerView(mRvAudio);
    }

    private void initData(List<AudioModel> list) {
        // -1 means no row is playing; setViewPlayState treats it as a no-op.
        mPlayingIndex = -1;

        // Keeps a reference to the caller's own list, so refreshAudioList rewrites that list in
        // place; a null list is replaced by a private empty one.
        mOriginAudioList = list != null ? list : new ArrayList<>();
        mToDeleteAudioList = new ArrayList<>();

        setText(mText);
        setTextVisible(mShowText);
        setAudioList(list);
    }

    private void initEvent() {
        // 为适配器设置点击音频事件
        mAudioAdapter.setOnClickAudioListener((audioPlayModel, pos) -> {
            if (!audioPlayModel.getAudio().isCanPlay()) {
                ToastUtil.warn(mContext, "语音文件已失效！");
                return;
            }
            int beforePlayingIndex = mPlayingIndex;
            if (isPlaying()) {
                stop(mPlayingIndex);
                // 同一个播放停止，不同的播放切换
                if (beforePlayingIndex != pos) {
                    Log.w(TAG, "click to start: " + pos);
                    // The index is set before start because the player callbacks read
                    // mPlayingIndex to choose which row to mark as playing.
                    mPlayingIndex = pos;
                    start(audioPlayModel.getAudio(), pos);
                }
            } else {
                Log.w(TAG, "click to start: " + pos);
                mPlayingIndex = pos;
                start(audioPlayModel.getAudio(), pos);
            }
        });

        // 为适配器设置重新上传音频事件
        mAudioAdapter.setOnReuploadAudioListener((audioPlayModel, pos) -> uploadAudio(audioPlayModel));

        // 为适配器设置删除音频事件
        mAudioAdapter.setOnDeleteAudioListener((audioPlayModel, pos) -> {
            // 正在播放时停止播放
            if (isPlaying() && mPlayingIndex == pos) stop(pos);
            // 本地新增的音频立即删除阿里云视频，原有的放入待删除列表
            if (audioPlayModel.getAudio().isLocal()) {
                // A clip added in this session is removed from the server right away by its video
                // id.
                deleteAliyunVideos(audioPlayModel.getAudio().getVideoId());
            } else {
                // A clip that came from the server is only queued here; deleteAliyunVideos(false)
                // sends the queued deletions later.
                mToDeleteAudioList.add(audioPlayModel.getAudio());
            }
            // 删除列表数据
            mAudioAdapter.remove(pos);
            // Keeps the playing index pointing at the same clip after the removal: if row 4 is
            // playing and row 2 is deleted it becomes 3, and deleting the playing row itself
            // resets it to -1.
            if (mPlayingIndex == pos) mPlayingIndex = -1;
            else if (mPlayingIndex > pos) mPlayingIndex--;
            // The full refresh is posted to the view's message queue rather than run inside the
            // click callback.
            mRvAudio.post(() -> mAudioAdapter.notifyDataSetChanged());
            // Keeps the caller's list in step with the adapter before the data-changed listener
            // fires.
            refreshAudioList();
            if (mListener != null) mListener.onDataSetChanged();
        });
    }

    // 设置文本说明
    public AudioViewer setText(CharSequence text) {
        // Depends on mTvText from initView, so it can only be called after construction; a null
        // text from the builder is passed straight to the TextView.
        mTvText.setText(text);
        return this;
    }

    // 设置文本说明是否可见
    public AudioViewer setTextVisible(boolean visible) {
        mTvText.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    // 设置音频列表
    public void setAudioList(List<AudioModel> list) {
        List<AudioAdapter.AudioPlayModel> playList = new ArrayList<>();
        if (list != null) {
            // Each AudioModel is wrapped in a play model for the adapter; a null list leaves the
            // adapter empty.
            playList.addAll(AudioUtil.convertAudioToAudioPlay(list, -1));
        }
        mAudioAdapter.setNewData(playList);
        refreshAudioList();
    }

    // 是否可添加更多的音频（未设置最大数量时不限）
    public boolean canAddMore() {
        // The default of -1 means no limit; with maxCount 3 and three clips it returns false, and
        // with maxCount 0 it is always false.
        return mMaxCount == -1 || mAudioAdapter.getData().size() < mMaxCount;
    }

    // 添加音频
    public void addAudio(File file, long duration) {
        AudioModel audio = new AudioModel();
        audio.setId(0);
        audio.setPath(file.getPath());
        audio.setName(file.getName());
        // Duration arrives in milliseconds and is divided as a long before the cast, so 2500 ms
        // becomes 2.0 seconds.
        audio.setDuration((double) (duration / 1000));
        audio.setSize(FileUtil.getFileSize(file));
        // Marking the clip local with Not_Upload decides later handling: the delete handler
        // removes local clips from the server at once, and deleteAliyunVideos(true) picks them up
        // only after a successful upload.
        audio.setLocal(true);
        audio.setUploadStatus(UploadStatus.Not_Upload);
        audio.setCanPlay(true);
        AudioAdapter.AudioPlayModel playModel = new AudioAdapter.AudioPlayModel(audio);
        mAudioAdapter.addData(playModel);
        // The row is appended, refreshed on the next frame and synced into the caller's list
        // before the upload step is triggered.
        mRvAudio.post(() -> mAudioAdapter.notifyDataSetChanged());
        refreshAudioList();
        if (mListener != null) mListener.onDataSetChanged();
        uploadAudio(playModel);
    }

    // 刷新音频数据列表
    private void refreshAudioList() {
        // Copies the AudioModels in adapter order and then clears and refills the caller's list in
        // place, so any outside reference to that list sees the current clips.
        List<AudioAdapter.AudioPlayModel> list = mAudioAdapter.getData();
        List<AudioModel> audios = new ArrayList<>();
        for (AudioAdapter.AudioPlayModel playModel : list) {
            audios.add(playModel.getAudio());
        }
        mOriginAudioList.clear();
        mOriginAudioList.addAll(audios);
    }

    private void uploadAudio(AudioAdapter.AudioPlayModel audioPlayModel) {
    }

    /**
     * true collects local clips from the current list that uploaded successfully and have a video
     * id; false collects the removed server clips queued in mToDeleteAudioList. All matching ids
     * are joined and sent in one request, and nothing is sent when none match.
     */
    public void deleteAliyunVideos(boolean local) {
        List<String> ids = new ArrayList<>();
        if (local) {
            for (AudioModel audio : mOriginAudioList) {
                if (audio.isLocal() && UploadStatus.Upload_Succeed.equals(audio.getUploadStatus()) && StringUtil.isStringNotEmpty(audio.getVideoId())) {
                    ids.add(audio.getVideoId());
                }
            }
        } else {
            for (AudioModel audio : mToDeleteAudioList) {
                if (UploadStatus.Upload_Succeed.equals(audio.getUploadStatus()) && StringUtil.isStringNotEmpty(audio.getVideoId())) {
                    ids.add(audio.getVideoId());
                }
            }
        }
        if (!ids.isEmpty()) deleteAliyunVideos(StringUtil.join(ids));
    }

    /**
     * Posts the joined ids under "videoIds"; the result is only checked silently, and no outcome
     * reaches the caller.
     */
    public void deleteAliyunVideos(String videoIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("videoIds", videoIds);
        new ApiRequest<Object>() {
        }
                .headers()
                .params(params)
                .response((code, message, data) -> CommonFunction.checkResultSilently(mContext, code, message))
                .post(Urls.DELETE_VIDEOS);
    }

    // 改变视图上传状态
    private void setViewUploadState(AudioAdapter.AudioPlayModel audioPlayModel, UploadStatus status) {
        // The status changes on the model first, and the row is then found by its position in the
        // adapter data so that only that row is redrawn.
        audioPlayModel.getAudio().setUploadStatus(status);
        int index = mAudioAdapter.getData().indexOf(audioPlayModel);
        mRvAudio.post(() -> mAudioAdapter.notifyItemChanged(index));
    }

    // 开始播放
    public void start(AudioModel audio, int pos) {
        // A local clip starts immediately and sets the source type now. A remote clip only
        // requests a play auth: the source type is set in setVideoSource once the auth arrives,
        // and playback begins in the prepared listener. In both cases onStartPlay fires right
        // away, before any sound plays.
        if (audio.isLocal()) {
            // 初始化本地播放器
            initLocalPlayer();
            mLocalPlayer.addMedia(audio.getPath());
            mLocalPlayer.startPlay();
            mPlayingSourceType = SourceType.LOCAL;
        } else {
            // 初始化阿里云播放器
            initAliyunPlayer();
            getPlayAuth(audio.getVideoId());
        }
        if (mPlayListener != null) mPlayListener.onStartPlay(this, pos);
    }

    // 是否正在播放
    public boolean isPlaying() {
        // Asks only the player named by mPlayingSourceType, so a player left idle from an earlier
        // clip is not counted.
        boolean isPlaying = false;
        if (mPlayingSourceType == SourceType.LOCAL) {
            isPlaying = mLocalPlayer != null && mLocalPlayer.isPlaying();
        } else if (mPlayingSourceType == SourceType.ALIYUN) {
            isPlaying = mAliyunPlayer != null && mAliyunPlayer.isPlaying();
        }
        return isPlaying;
    }

    // 停止当前播放的音频
    public void stop() {
        // Stops the row in mPlayingIndex; when that is -1 only the player and the listener are
        // involved.
        stop(mPlayingIndex);
    }

    // 停止指定索引播放中的
    public void stop(int playingIndex) {
        // The row is redrawn first; an index of -1 skips this step but still stops the player and
        // notifies the listener.
        setViewPlayState(playingIndex, false);
        if (mPlayingSourceType == SourceType.LOCAL) {
            if (mLocalPlayer != null) mLocalPlayer.stopPlay();
        } else if (mPlayingSourceType == SourceType.ALIYUN) {
            if (mAliyunPlayer != null) mAliyunPlayer.onStop();
        }
        if (mPlayListener != null) mPlayListener.onStopPlay(this, playingIndex);
    }

    // 设置播放中状态并刷新视图
    private void setViewPlayState(int playingIndex, final boolean finalState) {
        Log.w(TAG, "setViewPlayState: " + finalState + ", playingIndex: " + playingIndex);
        // 没有正在播放的音频
        if (playingIndex == -1) return;
        // Keeps the screen on only while a clip is playing.
        mRvAudio.setKeepScreenOn(finalState);
        mAudioAdapter.getData().get(playingIndex).setPlaying(finalState);
        // Posted so the adapter refresh runs on the view's queue, including when the change comes
        // from a player callback.
        mRvAudio.post(() -> mAudioAdapter.notifyItemChanged(playingIndex));
    }

    // 页面关闭时释放播放器
    public void onDestroy() {
        // Releases both players and sets their fields to null, so a later start builds fresh
        // players; the listener then receives the last playing index.
        if (mLocalPlayer != null) {
            mLocalPlayer.stopPlay();
            mLocalPlayer = null;
        }
        if (mAliyunPlayer != null) {
            mAliyunPlayer.onDestroy();
            mAliyunPlayer = null;
        }
        if (mPlayListener != null) mPlayListener.onStopPlay(this, mPlayingIndex);
    }

    // 初始化本地播放器
    private void initLocalPlayer() {
        // Created once and reused; the callbacks read mPlayingIndex when they fire, so they mark
        // whichever row is current at that moment.
        if (mLocalPlayer == null) {
            mLocalPlayer = new MyMediaPlayer(mContext, new MyMediaPlayer.OnStateUpdateListener() {
                @Override
                public void onStart(String path) {
                    setViewPlayState(mPlayingIndex, true);
                }

                @Override
                public void onStop(String path) {
                    setViewPlayState(mPlayingIndex, false);
                }

                @Override
                public void onFail(Throwable e) {
                    setViewPlayState(mPlayingIndex, false);
                    ToastUtil.errorLong(mContext, e.getMessage());
                }
            });
        }
    }

    // 初始化阿里云播放器
    private void initAliyunPlayer() {
        // Created once; a new source is set on the same player for each remote clip.
        if (mAliyunPlayer == null) {
            mAliyunPlayer = new AliyunAudioPlayer(mContext);
            String sdCardDir = FileUtil.getAudioCacheDir(mContext).getPath();
            //开启缓存功能
            mAliyunPlayer.setPlayingCache(true, sdCardDir, 300, 256);
            //打开native边日志
            mAliyunPlayer.enableNativeLog(true);
            // 播放准备就绪时调用
            mAliyunPlayer.setOnPreparedListener(() -> mAliyunPlayer.start());

            // 播放开始时调用
            mAliyunPlayer.setOnStartedListener(() -> {
                Log.w(TAG, "listener onStarted: " + mPlayingIndex);
                setViewPlayState(mPlayingIndex, true);
            });

            // 播放停止时调用
            mAliyunPlayer.setOnStoppedListener(() -> {
                Log.w(TAG, "listener onStopped: " + mPlayingIndex);
                setViewPlayState(mPlayingIndex, false);
            });

            // 播放完成时调用
            mAliyunPlayer.setOnCompletionListener(() -> {
                Log.w(TAG, "listener onCompletion: " + mPlayingIndex);
                setViewPlayState(mPlayingIndex, false);
            });

            // 播放器出现错误时调用
            mAliyunPlayer.setOnErrorListener(errorInfo -> {
                Log.w(TAG, "listener onError: " + String.format(
                        "errCode[%s(%d)], " +
                                "errMsg[%s], " +
                                "errExtra[%s]",
                        errorInfo.getCode().name(), errorInfo.getCode().getValue(),
                        errorInfo.getMsg(), errorInfo.getExtra()
                ));
                ToastUtil.errorLong(mContext, "播放失败(" + errorInfo.getMsg() + ")");
            });
        }
    }

    // 设置阿里云播放源
    private void setVideoSource(String videoId, String playAuth, String coverUrl) {
        // Builds the auth from the server reply and adds the cover path only when one is present.
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(videoId);
        vidAuth.setPlayAuth(playAuth);
        if (StringUtil.isStringNotEmpty(coverUrl)) vidAuth.setCoverPath(coverUrl);
        // These are static fields, shared by every part of the app that reads PlayParameter.
        PlayParameter.PLAY_PARAM_TYPE = PlayParameter.PlayType.VidAuth; // VidAuth播放
        PlayParameter.PLAY_PARAM_VID = videoId;
        mAliyunPlayer.setAuthInfo(vidAuth);
        // The remote source type is recorded only here, after the auth request succeeds.
        mPlayingSourceType = SourceType.ALIYUN;
    }

    // 从服务器获取阿里云播放认证
    private void getPlayAuth(String videoId) {
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);
        new ApiRequest<PlayAuthModel>() {
        }
                .headers()
                .params(params)
                .response((code, message, data) -> {
                    // The source is set only when checkResult accepts the reply; otherwise the
                    // player never receives a source and does not start.
                    if (CommonFunction.checkResult(mContext, code, message, false))
                        setVideoSource(videoId, data.getPlayAuth(), data.getCoverUrl());
                })
                .get(Urls.GET_PLAY_AUTH);
    }

    // 授权录音
    public interface RecordAudioPermissionGranter {
        /**
         * Stored in the viewer from the builder for callers that grant recording permission.
         */
        void recordAudio(AudioViewer audioViewer);
    }

    // 音频播放监听
    public static abstract class OnAudioPlayListener {
        /**
         * Both callbacks do nothing by default, so a subclass overrides only the one it needs;
         * onStartPlay fires when a start is requested, and onStopPlay fires from stop and from
         * onDestroy.
         */
        public void onStartPlay(AudioViewer audioViewer, int pos) {
        }

        public void onStopPlay(AudioViewer audioViewer, int pos) {
        }
    }

    /**
     * Defaults of -1 mean the widths are derived from the screen and the clip count has no limit.
     */
    public static class Builder {

        private final Context mContext;
        private final View mView;

        // 是否可删除
        private boolean mCanDelete;
        // 是否可重新上传
        private boolean mCanReupload;
        // 是否可下载
        private boolean mCanDownload;
        // 是否显示文本
        private boolean mShowText;
        // 最大数量
        private int mMaxCount = -1;
        // 音频最小宽度
        private int mMinWidth = -1;
        // 音频最大宽度
        private int mMaxWidth = -1;
        // 总宽度
        private int mTotalWidth = -1;
        // 文本备注
        private CharSequence mText;
        // 音频列表
        private List<AudioModel> mAudioList;
        // 语音播放监听
        private OnAudioPlayListener mPlayListener;
        // 数据更改监听
        private OnDataSetChangedListener mListener;
        // 授权录音监听
        private RecordAudioPermissionGranter mGranter;


        /**
         * The type is applied first, so setters chained after builder() override the mode's
         * defaults.
         */
        private Builder(Context context, View view, @AudioViewerType int type) {
            mContext = context;
            mView = view;

            initType(type);
        }

        private void initType(@AudioViewerType int type) {
            switch (type) {
                case AudioViewerType.EDIT:
                    canDelete(true).canReupload(true).showText(true);
                    break;
                case AudioViewerType.SHOW:
                    showText(true);
                    break;
            }
        }

        public Builder canDelete(boolean canDelete) {
            mCanDelete = canDelete;
            return this;
        }

        public Builder canReupload(boolean canReupload) {
            mCanReupload = canReupload;
            return this;
        }

        public Builder canDownload(boolean canDownload) {
            mCanDownload = canDownload;
            return this;
        }

        public Builder showText(boolean showText) {
            mShowText = showText;
            return this;
        }

        public Builder maxCount(int maxCount) {
            mMaxCount = maxCount;
            return this;
        }

        public Builder minWidth(int minWidth) {
            mMinWidth = minWidth;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            mMaxWidth = maxWidth;
            return this;
        }

        public Builder totalWidth(int totalWidth) {
            mTotalWidth = totalWidth;
            return this;
        }

        public Builder text(CharSequence text) {
            mText = text;
            return this;
        }

        public Builder audioList(List<AudioModel> list) {
            mAudioList = list;
            return this;
        }

        public Builder onAudioPlayListener(OnAudioPlayListener listener) {
            mPlayListener = listener;
            return this;
        }

        public Builder onDataSetChangedListener(OnDataSetChangedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder recordAudioPermissionGranter(RecordAudioPermissionGranter granter) {
            mGranter = granter;
            return this;
        }

        /**
         * Construction binds the views at once, so the view passed in must contain ima_text and
         * ima_audio.
         */
        public AudioViewer build() {
            return new AudioViewer(this);
        }
    }
}
