/*
 * Drives an image grid inside a given view: it wires a GalleryAdapter into a RecyclerView with a
 * GridLayoutManager, keeps an optional trailing Add marker, and opens an RxGalleryFinal
 * multi-picker to append the chosen images. Instances come from Builder, whose type preset sets
 * the delete, add and text flags before the constructor applies defaults and runs initView,
 * initData and initEvent in that order. The adapter's data holds the current images.
 * refreshImageList mirrors that data, minus the Add marker, into the caller's original list and
 * into an id set used to drop images picked again. Each change is reported to
 * OnGalleryChangedListener together with the caller's context object.
 */
package com.cylavik.eq.student.support.gallery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.feature.common.GalleryViewerActivity;
import com.cylavik.eq.student.support.decoration.GridSpacingItemDecoration;
import com.cylavik.eq.student.util.ConvertUtil;
import com.cylavik.eq.student.util.DeviceUtil;
import com.cylavik.eq.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 图片辅助工具类
 */

public class GalleryViewer<T> {

    private final Context mContext;
    /**
     * Opaque value passed back unchanged with every listener callback.
     */
    private T mGalleryContext;
    private OpenGalleryPermissionGranter mGranter;
    private boolean mCanDelete, mShowAdd, mCanDownload, mShowText;
    private int mSpanCount;
    private int mTotalWidth;
    private TextView mTvText;

    private RecyclerView mRvImage;
    private GalleryAdapter mImageAdapter;

    private int mMaxCount;
    private CharSequence mText;
    private OnGalleryChangedListener<T> mListener;
    private RxGalleryFinal mGalleryFinal;

    /**
     * One marker reused across setImageList calls, so indexOf can find it by identity and remove
     * it.
     */
    private ImageModel mAddGallery;

    /**
     * Ids of the images currently shown, rebuilt on every refresh and checked when picker results
     * arrive.
     */
    private Set<Long> mImageIDSet;
    /**
     * The caller's own list, cleared and refilled on each refresh, so an unmodifiable list makes
     * clear throw; onAddImage reads its size to enforce the limit.
     */
    private List<ImageModel> mOriginImageList;

    public static <T> Builder<T> builder(Context context, View view, @GalleryViewerType int type) {
        return new Builder<>(context, view, type);
    }

    private GalleryViewer(Builder<T> builder) {
        this.mContext = builder.mContext;
        this.mCanDelete = builder.mCanDelete;
        this.mShowAdd = builder.mShowAdd;
        this.mCanDownload = builder.mCanDownload;
        this.mShowText = builder.mShowText;
        // Non-positive builder values fall back to a limit of 9 images and 4 columns.
        this.mMaxCount = builder.mMaxCount <= 0 ? 9 : builder.mMaxCount;
        this.mSpanCount = builder.mSpanCount <= 0 ? 4 : builder.mSpanCount;
        this.mTotalWidth = builder.mTotalWidth;
        this.mText = builder.mText;
        this.mListener = builder.mListener;
        this.mGalleryContext = builder.mGalleryContext;
        this.mGranter = builder.mGranter;
        initView(builder.mView);
        initData(builder.mImageList);
        initEvent();
    }

    private void initView(View view) {
        if(mTotalWidth==-1){
            // -1 means no width was given, so the screen width in dp minus 16, 16 and 3 is used; a
            // 360 dp screen gives 325.
            mTotalWidth = ConvertUtil.px2dp(mContext, DeviceUtil.getScreenWidth(mContext)) - 16 - 16 - 3;
        }
        // Takes off a 2-unit gap for each inner gutter and then divides by the column count: (325
        // - 3*2) / 4 = 79 with integer division, used for both width and height.
        final int imageWidth = (mTotalWidth - (mSpanCount - 1) * 2) / mSpanCount;

        mTvText = view.findViewById(R.id.imi_text);
        mRvImage = view.findViewById(R.id.imi_image);
        mRvImage.setLayoutManager(new GridLayoutManager(mContext, mSpanCount));
        mRvImage.setNestedScrollingEnabled(false);
        // Added only when the view has no decoration yet, so building a second viewer on the same
        // view does not stack spacing.
        if (mRvImage.getItemDecorationCount() == 0) {
            mRvImage.addItemDecoration(new GridSpacingItemDecoration(mSpanCount, 2, false));
        }

        mImageAdapter = new GalleryAdapter(imageWidth, imageWidth, mCanDelete);
        mImageAdapter.bindToRecyclerView(mRvImage);

        // The picker is configured once here; onAddImage sets its selection limit just before each
        // opening.
        mGalleryFinal = RxGalleryFinal.with(mContext)
                .image()
                .multiple()
                .imageLoader(ImageLoaderType.FRESCO);
    }

    /**
     * Needs initView to have run, because setText uses the text view and setImageList uses the
     * adapter; the marker and id set are created before setImageList appends and refreshes them.
     */
    private void initData(List<ImageModel> imageList) {
        mAddGallery = new ImageModel.Add();
        mImageIDSet = new HashSet<>();
        // The list is kept by reference, not copied, so refreshes update the caller's list in
        // place.
        mOriginImageList = imageList;
        setText(mText);
        setTextVisible(mShowText);
        setImageList(imageList);
    }

    private void initEvent() {
        mImageAdapter.setOnClickImageListener((image, position) ->
                GalleryViewerActivity.startActivity(mContext, getGalleryList(), position));
        mImageAdapter.setOnImageUploadFailedListener((image, position) -> {
            if (mListener != null) {
                mListener.onGalleryReupload(image, mGalleryContext);
            }
        });
        mImageAdapter.setOnDeleteImageListener((image, position) -> {
            // Removing first means the id set and the original list no longer hold the image when
            // the listener runs.
            mImageAdapter.remove(position);
            refreshImageList();
            if (mListener != null) {
                mListener.onGalleryRemove(image, mGalleryContext);
            }
        });
        mImageAdapter.setOnAddImageListener(this::onAddImage);
    }

    /**
     * Registers the result handler with subscribe and then shows the picker; onAddImage never
     * opens it directly.
     */
    public void openGallery() {
        mGalleryFinal.subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                // Only images not already shown are inserted and reported.
                List<ImageModel> images = addChosenImage(imageMultipleResultEvent.getResult());
                if (mListener != null) {
                    mListener.onGalleryAdd(images, mGalleryContext);
                }
            }
        }).openGallery();
    }


    public GalleryViewer setPermissionGranter(OpenGalleryPermissionGranter granter) {
        mGranter = granter;
        return this;
    }

    /**
     * Takes effect on the next add tap; unlike the builder there is no fallback, so a value of 0
     * or less blocks adding.
     */
    public GalleryViewer setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    public GalleryViewer setText(CharSequence text) {
        mTvText.setText(text);
        return this;
    }

    public GalleryViewer setTextVisible(boolean show) {
        mTvText.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * No-op when unchanged; this only switches the adapter's delete badges and leaves each image's
     * read-only flag as setImageList set it.
     */
    public void setCanEdit(boolean canDelete) {
        if (mCanDelete == canDelete) return;

        mCanDelete = canDelete;
        mImageAdapter.setCanDelete(canDelete);
    }

    /**
     * Appends the shared marker at the end or removes it by identity; ids need no refresh because
     * the marker is never counted.
     */
    public void setShowAdd(boolean showAdd) {
        if (mShowAdd == showAdd) return;

        mShowAdd = showAdd;
        if (showAdd) {
            mImageAdapter.addData(mAddGallery);
        } else {
            mImageAdapter.remove(mImageAdapter.getData().indexOf(mAddGallery));
        }
    }

    /**
     * Updates the models in place without rebinding rows; the marker is skipped.
     */
    public void setCanDownload(boolean canDownload) {
        if (mCanDownload == canDownload) return;

        mCanDownload = canDownload;
        for (ImageModel gallery : mImageAdapter.getData()) {
            if (gallery instanceof ImageModel.Add) continue;

            gallery.setCanDownload(mCanDownload);
        }
    }

    /**
     * Stamps each incoming image with the current read-only and download flags, then copies the
     * list so the marker never enters the caller's list.
     */
    public void setImageList(List<ImageModel> imageList) {
        for (ImageModel image : imageList) {
            image.setReadOnly(!mCanDelete);
            image.setCanDownload(mCanDownload);
        }

        List<ImageModel> galleryList = new ArrayList<>(imageList);
        if (mShowAdd) {
            galleryList.add(mAddGallery);
        }
        mImageAdapter.setNewData(galleryList);
        refreshImageList();
    }

    /**
     * Returns a live view of the adapter's list, minus the last element when the marker is shown,
     * so later adapter changes show through it.
     */
    public List<ImageModel> getGalleryList() {
        List<ImageModel> galleryList = mImageAdapter.getData();
        return mShowAdd ? galleryList.subList(0, galleryList.size() - 1) : galleryList;
    }

    /**
     * Filters only against images already shown; duplicates within a single pick result are not
     * compared with each other.
     */
    private List<ImageModel> addChosenImage(List<MediaBean> mediaBeanList) {
        List<MediaBean> beanList = new ArrayList<>();
        for (MediaBean mediaBean : mediaBeanList) {
            if (!mImageIDSet.contains(mediaBean.getId())) {
                beanList.add(mediaBean);
            }
        }
        List<ImageModel> imageList = GalleryUtil.convertMediaBeanToGallery(beanList);
        // Inserts before the marker: with 3 images plus the marker the size is 4, so the new
        // images go in at index 3.
        mImageAdapter.addData(mShowAdd ?
                mImageAdapter.getData().size() - 1 : mImageAdapter.getData().size(), imageList);
        refreshImageList();
        return imageList;
    }

    /**
     * getGalleryList trusts mShowAdd to match whether the marker is really last, so the flag and
     * the data must change together.
     */
    private void refreshImageList() {
        List<ImageModel> galleryList = getGalleryList();

        mImageIDSet.clear();
        for (ImageModel image : galleryList) {
            mImageIDSet.add(image.getId());
        }

        mOriginImageList.clear();
        mOriginImageList.addAll(galleryList);
    }



    public void onAddImage() {
        // Remaining slots, such as 9 - 7 = 2, which also becomes the picker's selection limit.
        int leftCount = mMaxCount - mOriginImageList.size();
        if (leftCount <= 0) {
            ToastUtil.warn(mContext, "最多选择" + mMaxCount + "张图片！");
            return;
        }

        // Without a granter the tap does nothing further; the granter receives this viewer, and
        // only openGallery shows the picker.
        if (mGranter != null) {
            mGalleryFinal.maxSize(leftCount);
            mGranter.needOpenGallery(this);
        }
    }


    /**
     * Presets read by Builder.initType: EDIT turns delete and add on, SHOW turns both off, and
     * both show the text; download stays off in either case.
     */
    @IntDef({GalleryViewerType.EDIT, GalleryViewerType.SHOW})
    public @interface GalleryViewerType {
        int EDIT = 1;
        int SHOW = 2;
    }


    public static class Builder<T> {

        private final Context mContext;
        private final View mView;
        private T mGalleryContext;
        private OpenGalleryPermissionGranter mGranter;
        private boolean mCanDelete, mShowAdd, mCanDownload, mShowText;
        /**
         * -1 means unset, and the constructor turns any non-positive value into its default.
         */
        private int mMaxCount = -1, mSpanCount = -1;
        private int mTotalWidth = -1;
        private CharSequence mText;
        /**
         * Defaults to an empty mutable list, so refreshes work when no images are given.
         */
        private List<ImageModel> mImageList = new ArrayList<>();
        private OnGalleryChangedListener<T> mListener;

        private Builder(Context context, View view, @GalleryViewerType int type) {
            this.mContext = context;
            this.mView = view;
            initType(type);
        }

        /**
         * Any other type value leaves all four flags false.
         */
        private void initType(int type) {
            switch (type) {
                case GalleryViewerType.EDIT:
                    canDelete(true)
                            .showAdd(true)
                            .showText(true);
                    break;
                case GalleryViewerType.SHOW:
                    canDelete(false)
                            .showAdd(false)
                            .showText(true);
                    break;
            }
        }

        public Builder<T> canDelete(boolean can) {
            this.mCanDelete = can;
            return this;
        }

        public Builder<T> showAdd(boolean show) {
            this.mShowAdd = show;
            return this;
        }

        public Builder<T> canDownload(boolean can) {
            this.mCanDownload = can;
            return this;
        }

        public Builder<T> showText(boolean show) {
            this.mShowText = show;
            return this;
        }

        public Builder<T> maxCount(int maxCount) {
            this.mMaxCount = maxCount;
            return this;
        }

        public Builder<T> spanCount(int spanCount) {
            this.mSpanCount = spanCount;
            return this;
        }

        public Builder<T> totalWidth(int totalWidth) {
            this.mTotalWidth = totalWidth;
            return this;
        }

        public Builder<T> text(CharSequence text) {
            this.mText = text;
            return this;
        }

        /**
         * Stored by reference, and the built viewer later rewrites it.
         */
        public Builder<T> imageList(List<ImageModel> imageList) {
            this.mImageList = imageList;
            return this;
        }

        /**
         * The listener and its context object are always set together.
         */
        public Builder<T> onGalleryChangedListener(OnGalleryChangedListener<T> listener, T context) {
            this.mListener = listener;
            this.mGalleryContext = context;
            return this;
        }

        public Builder<T> openGalleryPermissionGranter(OpenGalleryPermissionGranter granter) {
            this.mGranter = granter;
            return this;
        }

        public GalleryViewer<T> build() {
            return new GalleryViewer<>(this);
        }

    }

    /**
     * Called when adding is allowed, with the viewer whose openGallery shows the picker.
     */
    public interface OpenGalleryPermissionGranter {
        void needOpenGallery(GalleryViewer viewer);
    }


}
