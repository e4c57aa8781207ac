/*
 * Binds a grid of ImageModel items to a RecyclerView, drawing each one either as a picture tile
 * with upload overlays or, for the ImageModel.Add marker, as an add tile. The constructor
 * registers a type delegate that picks the layout from the item's class. It also installs a single
 * child-click handler that routes taps by view type and view id to four optional listeners.
 * convert sizes every tile to the fixed width and height, loads the image from the first usable
 * URI, and shows or hides the delete, mask, spinner and retry views from the item's upload state
 * and the deletable flag. Listeners are read at click time, so they can be set at any point after
 * construction.
 */
package com.cylavik.eq.student.support.gallery;

import android.content.Context;
import android.view.View;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.support.fresco.FrescoUtil;
import com.cylavik.eq.student.util.ViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Gallery适配器
 *
 */

public class GalleryAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {

    /**
     * View-type codes returned by the delegate; the same values key the layouts in initMultiType
     * and the branches in convert and the click handler.
     */
    private static final int IMAGE_SHOW = 1;
    private static final int IMAGE_ADD = 2;

    private OnClickImageListener mOnClickImageListener;
    private OnImageUploadFailedListener mOnImageUploadFailedListener;
    private OnDeleteImageListener mOnDeleteImageListener;
    private OnAddImageListener mOnAddImageListener;

    /**
     * Adapter-wide switch that is combined with each item's read-only and uploading flags to
     * decide whether its delete badge shows.
     */
    private boolean mCanDelete;
    private final int mImageWidth, mImageHeight;


    public void setOnClickImageListener(OnClickImageListener listener) {
        this.mOnClickImageListener = listener;
    }

    public void setOnImageUploadFailedListener(OnImageUploadFailedListener listener) {
        this.mOnImageUploadFailedListener = listener;
    }

    public void setOnDeleteImageListener(OnDeleteImageListener listener) {
        this.mOnDeleteImageListener = listener;
    }

    public void setOnAddImageListener(OnAddImageListener listener) {
        this.mOnAddImageListener = listener;
    }

    /**
     * Rebinds every row so that existing delete badges pick up the new flag at once.
     */
    public void setCanDelete(boolean canDelete) {
        this.mCanDelete = canDelete;
        notifyDataSetChanged();
    }


    public GalleryAdapter(int imageWidth, int imageHeight, boolean canDelete) {
        this(imageWidth, imageHeight, canDelete, null);
    }

    /**
     * Registers the view types and the click router once per adapter; the data list is handed
     * straight to the base adapter.
     */
    public GalleryAdapter(int imageWidth, int imageHeight, boolean canDelete, List<ImageModel> data) {
        super(data);
        this.mImageWidth = imageWidth;
        this.mImageHeight = imageHeight;
        this.mCanDelete = canDelete;
        initMultiType();
        bindClickEvent();
    }

    private void bindClickEvent() {
        // One listener serves all child views, but only ids registered with addOnClickListener in
        // convert ever reach it, so a new clickable view needs registering there as well.
        this.setOnItemChildClickListener((adapter, view, position) -> {
            // The item is looked up before dispatch, and each listener is optional and skipped
            // when null.
            ImageModel image = ((GalleryAdapter) adapter).getItem(position);
            if (IMAGE_SHOW == adapter.getItemViewType(position)) {
                if (R.id.image == view.getId()) {
                    if (mOnClickImageListener != null) {
                        mOnClickImageListener.onClick(image, position);
                    }
                }
                if (R.id.delete == view.getId()) {
                    if (mOnDeleteImageListener != null) {
                        mOnDeleteImageListener.onDelete(image, position);
                    }
                }
                if (R.id.upload_failed == view.getId()) {
                    if (mOnImageUploadFailedListener != null) {
                        mOnImageUploadFailedListener.onUploadFailed(image, position);
                    }
                }
            } else if (IMAGE_ADD == adapter.getItemViewType(position)) {
                if (R.id.add == view.getId()) {
                    if (mOnAddImageListener != null) {
                        mOnAddImageListener.onAdd();
                    }
                }
            }
        });
    }

    private void initMultiType() {
        this.setMultiTypeDelegate(new MultiTypeDelegate<ImageModel>() {

            @Override
            protected int getItemType(ImageModel image) {
                // Any instance of Add is the add tile; every other model, including a plain
                // ImageModel, is shown as a picture.
                return image instanceof ImageModel.Add ? IMAGE_ADD : IMAGE_SHOW;
            }
        });

        this.getMultiTypeDelegate()
                .registerItemType(IMAGE_SHOW, R.layout.common_image_show)
                .registerItemType(IMAGE_ADD, R.layout.common_image_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageModel item) {
        ViewUtil.setWidthAndHeight(mContext, helper.itemView, mImageWidth, mImageHeight, true);
        if (IMAGE_SHOW == helper.getItemViewType()) {
            SimpleDraweeView ivImage = helper.getView(R.id.image);
            // The picture is 4 smaller than its tile in each dimension, so a 79 by 79 tile holds a
            // 75 by 75 image and leaves a border.
            ViewUtil.setWidthAndHeight(mContext, ivImage, mImageWidth - 4, mImageHeight - 4, true);
            // getUris puts the local file before the remote URL, so the local copy is tried first
            // whenever one exists.
            FrescoUtil.firstAvailableImage(ivImage, GalleryUtil.getUris(item));

            SimpleDraweeView ivUploading = helper.getView(R.id.uploading);
            FrescoUtil.gif(ivUploading, R.drawable.ico_uploading);

            // Delete shows only when deletion is allowed, the item is not read-only and it is not
            // uploading; the mask covers both the uploading and failed states, while the spinner
            // and retry icon each show for just their own state.
            helper.setGone(R.id.delete, mCanDelete && !item.isReadOnly() && !item.isUploading())
                    .setGone(R.id.upload_mask, item.isUploading() || item.isUploadFailed())
                    .setGone(R.id.uploading, item.isUploading())
                    .setGone(R.id.upload_failed, item.isUploadFailed())
                    .addOnClickListener(R.id.image)
                    .addOnClickListener(R.id.upload_failed)
                    .addOnClickListener(R.id.delete);

        } else if (IMAGE_ADD == helper.getItemViewType()) {
            // The add tile exposes only its add button, whose taps go to OnAddImageListener.
            helper.addOnClickListener(R.id.add);
        }
    }

    /**
     * Receives the tapped item and its adapter position.
     */
    public interface OnClickImageListener {
        void onClick(ImageModel image, int position);
    }

    /**
     * 重新上传监听
     */
    public interface OnImageUploadFailedListener {
        void onUploadFailed(ImageModel image, int position);
    }

    /**
     * 删除照片监听
     */
    public interface OnDeleteImageListener {
        void onDelete(ImageModel image, int position);
    }

    /**
     * 添加照片监听
     */
    public interface OnAddImageListener {
        void onAdd();
    }

}
