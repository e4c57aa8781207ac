/*
 * Binds a list of audio clips to rows, each showing a duration bar whose width grows with clip
 * length, an upload spinner, a reupload icon and a delete icon. convert sets each row from the
 * clip's upload status and the wrapper's playing flag, and registers the three child views for
 * clicks. One child-click handler, set in the constructor, sends each tap to whichever of the
 * three listeners has been set. The reupload and delete icons also depend on the constructor
 * flags, which cannot change after construction.
 */
package com.cylavik.eq.student.support.audio;

import android.widget.ImageView;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.model.assist.AudioModel;
import com.cylavik.eq.student.model.enums.UploadStatus;
import com.cylavik.eq.student.util.AnimationUtil;
import com.cylavik.eq.student.util.ViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AudioAdapter extends BaseQuickAdapter<AudioAdapter.AudioPlayModel, BaseViewHolder> {
    /**
     * Bounds for the duration bar width computed by getViewWidth; the maximum caps long clips.
     */
    private int mMinWidth;
    private int mMaxWidth;
    /**
     * Gate the error and delete icons on top of the upload status checks in convert.
     */
    private boolean mCanReupload;
    private boolean mCanDelete;

    private AudioAdapter.OnClickAudioListener mOnClickAudioListener;
    private AudioAdapter.OnReuploadAudioListener mOnReuploadAudioListener;
    private AudioAdapter.OnDeleteAudioListener mOnDeleteAudioListener;

    public AudioAdapter(int minWidth, int maxWidth, boolean canReupload,boolean canDelete) {
        this(minWidth, maxWidth,canReupload,canDelete, null);
    }

    public AudioAdapter(int minWidth, int maxWidth, boolean canReupload,boolean canDelete, List<AudioAdapter.AudioPlayModel> data) {
        super(R.layout.common_audio, data);

        mMinWidth = minWidth;
        mMaxWidth = maxWidth;
        mCanReupload = canReupload;
        mCanDelete = canDelete;

        // The handler reads the listener fields at tap time, so listeners set after construction
        // still receive taps.
        bindClickEvent();
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioAdapter.AudioPlayModel item) {
        UploadStatus uploadStatus = item.getAudio().getUploadStatus();
        // The bar gets the clickable background only when the clip can play. The error icon needs
        // mCanReupload and a failed upload. Delete needs mCanDelete and an upload that has ended,
        // failed or succeeded, so it never appears during an upload.
        helper.setText(R.id.duration, AudioUtil.getShowDuration(item.getAudio().getDuration()))
                .setBackgroundRes(R.id.duration, item.getAudio().isCanPlay() ? R.drawable.x_selector_bg_primary_radius : R.drawable.x_bg_gray_25_radius)
                .setGone(R.id.loading, UploadStatus.Uploading.equals(item.getAudio().getUploadStatus()))
                .setGone(R.id.error, mCanReupload && UploadStatus.Upload_Failed.equals(uploadStatus))
                .setGone(R.id.delete, mCanDelete && (UploadStatus.Upload_Failed.equals(uploadStatus) || UploadStatus.Upload_Succeed.equals(uploadStatus)))
                .addOnClickListener(R.id.duration)
                .addOnClickListener(R.id.error)
                .addOnClickListener(R.id.delete);

        // Width comes from the raw duration, not from the rounded label, so clips of 5.2 and 5.9
        // get the same bar.
        ViewUtil.setWidth(mContext, helper.getView(R.id.duration), getViewWidth(item.getAudio().getDuration()), true);

        // Rows are recycled, so each bind must also cancel the spinner, or a reused row would keep
        // rotating after its upload ends.
        if (UploadStatus.Uploading.equals(uploadStatus)) {
            AnimationUtil.rotateAnimator(helper.getView(R.id.loading));
        } else {
            AnimationUtil.cancelAnimator(helper.getView(R.id.loading));
        }

        ImageView ivPlay = helper.getView(R.id.play);
        // When not playing, the static icon is restored because cancelling alone may leave the
        // animation on a later frame.
        if (item.isPlaying()) {
            AnimationUtil.animationDrawable(ivPlay);
        } else {
            AnimationUtil.cancelAnimationDrawable(ivPlay);
            ivPlay.setImageResource(R.drawable.x_anim_play_voice_left);
        }
    }

    /**
     * Adds four per whole duration unit to the minimum, then caps. With min 60 and max 200, a
     * duration of 12.7 gives 60 + 12 * 4 = 108, 50 gives 260 capped to 200, and a null duration
     * gives 60.
     */
    private int getViewWidth(Double duration) {
        int width = mMinWidth + (duration == null ? 0 : duration.intValue()) * 4;
        return Math.min(width, mMaxWidth);
    }

    private void bindClickEvent() {
        // Only the three ids registered in convert reach this switch; a tap whose listener is null
        // is dropped.
        setOnItemChildClickListener((adapter, view, position) -> {
            AudioAdapter.AudioPlayModel item = (AudioAdapter.AudioPlayModel) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.delete: {
                    if (mOnDeleteAudioListener != null) {
                        mOnDeleteAudioListener.onDelete(item, position);
                    }
                    break;
                }
                case R.id.duration: {
                    if (mOnClickAudioListener != null) {
                        mOnClickAudioListener.onClick(item, position);
                    }
                    break;
                }
                case R.id.error: {
                    if (mOnReuploadAudioListener != null) {
                        mOnReuploadAudioListener.onReupload(item, position);
                    }
                    break;
                }
            }
        });
    }

    public void setOnClickAudioListener(AudioAdapter.OnClickAudioListener onClickAudioListener) {
        mOnClickAudioListener = onClickAudioListener;
    }

    public void setOnReuploadAudioListener(AudioAdapter.OnReuploadAudioListener onReuploadAudioListener) {
        mOnReuploadAudioListener = onReuploadAudioListener;
    }

    public void setOnDeleteAudioListener(AudioAdapter.OnDeleteAudioListener onDeleteAudioListener) {
        mOnDeleteAudioListener = onDeleteAudioListener;
    }

    public interface OnClickAudioListener {
        void onClick(AudioAdapter.AudioPlayModel audioPlayModel, int position);
    }

    public interface OnReuploadAudioListener {
        void onReupload(AudioAdapter.AudioPlayModel audioPlayModel, int position);
    }

    public interface OnDeleteAudioListener {
        void onDelete(AudioAdapter.AudioPlayModel audioPlayModel, int position);
    }

    /**
     * Pairs a clip with a display-only playing flag. convert reads the flag on each bind, so after
     * setPlaying the row must be rebound for the icon to change.
     */
    public static class AudioPlayModel {
        private AudioModel audio;
        private boolean isPlaying;

        public AudioModel getAudio() {
            return audio;
        }

        public AudioPlayModel(AudioModel audio) {
            this.audio = audio;
        }

        public void setAudio(AudioModel audio) {
            this.audio = audio;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }
    }
}
