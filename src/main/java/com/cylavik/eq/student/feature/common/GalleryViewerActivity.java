/*
 * Shows a list of images in a full-screen pager with one image per page, and lets the user save a
 * remote image to external storage. The list arrives as a JSON intent extra. It is decoded in
 * beforeInit and fed to a RecyclerView adapter, and a page listener keeps the "current / total"
 * counter in step with swipes. A download tap stores the image URL in downloadingUrl and asks for
 * storage permission. Once permission is granted, the bitmap is fetched and saved as a JPEG on a
 * worker thread, and the outcome is posted to MyHandler, which shows a toast.
 */
package com.cylavik.eq.student.feature.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.cylavik.eq.student.R;
import com.cylavik.eq.student.base.BaseActivity;
import com.cylavik.eq.student.databinding.CommonGalleryViewerBinding;
import com.cylavik.eq.student.support.fresco.FrescoUtil;
import com.cylavik.eq.student.support.fresco.OnRequestImageListener;
import com.cylavik.eq.student.support.gallery.GalleryUtil;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.support.json.GsonUtil;
import com.cylavik.eq.student.util.FileUtil;
import com.cylavik.eq.student.util.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

public class GalleryViewerActivity extends BaseActivity {

    private static final Class<GalleryViewerActivity> mClass = GalleryViewerActivity.class;

    /**
     * Intent extra keys shared by startActivity and beforeInit.
     */
    private static final String ARG_GALLERY_LIST_JSON = "gallery_list_json";
    private static final String ARG_CURRENT_POSITION = "current_position";

    /**
     * Message codes sent by the download callbacks and switched on in MyHandler.handleMessage.
     */
    private static final int MSG_DOWNLOAD_SUCCEED = 1;
    private static final int MSG_DOWNLOAD_FAILED = 2;

    /**
     * Matched in onGrantedPermissionResult to start the pending download.
     */
    private static final int CODE_REQ_IMAGE_DOWNLOAD = 2105;

    private List<ImageModel> galleryList;
    private int currentPosition;

    /**
     * Passes position -1, so initData hides the counter and skips the initial scroll.
     */
    public static void startActivity(Context context, ImageModel image) {
        startActivity(context, Collections.singletonList(image), -1);
    }

    public static void startActivity(Context context, List<ImageModel> galleryList, int currentPosition) {
        // An empty list returns without opening anything; a null list would throw here.
        if (galleryList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, mClass);
        // The list travels as a JSON string, and beforeInit rebuilds it with a TypeToken.
        intent.putExtra(ARG_GALLERY_LIST_JSON, GsonUtil.getGson().toJson(galleryList));
        intent.putExtra(ARG_CURRENT_POSITION, currentPosition);
        context.startActivity(intent);
    }

    private CommonGalleryViewerBinding binding;

    private PagerGridLayoutManager layoutManager;
    private BaseQuickAdapter<ImageModel, BaseViewHolder> imageAdapter;

    private boolean isInitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init hooks below dereference binding, so it is assigned before the base onCreate
        // runs.
        binding = DataBindingUtil.setContentView(this, R.layout.common_gallery_viewer);
        super.setFullScreen();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void beforeInit() {
        Intent intent = getIntent();

        String json = intent.getStringExtra(ARG_GALLERY_LIST_JSON);
        // The anonymous TypeToken subclass keeps the generic List<ImageModel> type, which erasure
        // would otherwise drop, so Gson builds ImageModel elements.
        Type type = new TypeToken<List<ImageModel>>() {
        }.getType();
        this.galleryList = GsonUtil.getGson().fromJson(json, type);

        // -1 is the sentinel for "no position", used both by the single-image entry point and as
        // the default.
        this.currentPosition = intent.getIntExtra(ARG_CURRENT_POSITION, -1);

        // Created here so the download callbacks always have a handler to post to.
        this.handler = new GalleryViewerActivity.MyHandler(this);
    }

    @Override
    protected void initView() {
        // One row by one column gives one image per page, so a page index equals an item position.
        layoutManager = new PagerGridLayoutManager(1, 1, PagerGridLayoutManager.HORIZONTAL);
        binding.image.setLayoutManager(layoutManager);

        imageAdapter = new BaseQuickAdapter<ImageModel, BaseViewHolder>(R.layout.common_gallery_viewer_rv_image, galleryList) {

            @Override
            protected void convert(BaseViewHolder holder, ImageModel model) {
                PhotoDraweeView draweeView = holder.getView(R.id.image);
                draweeView.setPhotoUri(GalleryUtil.getUri(model));

                // A single tap on the photo closes the viewer.
                draweeView.setOnViewTapListener((view, x, y) -> mThis.finish());

                // setGone shows a view when its flag is true, so the bottom zone and download
                // button appear only for an image with a remote path, no local path and
                // downloading allowed. The show-origin control is always hidden.
                holder.setGone(R.id.bottom_zone, !model.hasLocalPath() && model.hasRemotePath() && model.isCanDownload())
                        .setGone(R.id.download, !model.hasLocalPath() && model.hasRemotePath() && model.isCanDownload())
                        .setGone(R.id.show_origin, false)
                        .addOnClickListener(R.id.download);
            }
        };
        // Binding through the adapter attaches it to the RecyclerView and lets the child-click
        // listener in initEvent receive download taps.
        imageAdapter.bindToRecyclerView(binding.image);

        // Makes a swipe settle on a whole page instead of stopping between images.
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(binding.image);
    }

    @Override
    protected void initEvent() {

        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {

            // Stays false until the layout reports a positive page size, so selections that fire
            // before pages exist are ignored.
            private boolean canPager;

            @Override
            public void onPageSizeChanged(int pageSize) {
                if (pageSize > 0) {
                    canPager = true;
                }
            }

            @Override
            public void onPageSelect(int pageIndex) {
                if (canPager) {
                    // the first selection comes from the initial scroll and is skipped
                    if (isInitial) {
                        isInitial = false;
                    } else {
                        // Because each page holds one item, the page index is the item position;
                        // the counter is 1-based, so page index 2 shows 3.
                        currentPosition = pageIndex;
                        binding.current.setText((currentPosition + 1) + "");
                    }
                }
            }
        });

        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The URL is recorded for any child click, but only the download button asks for
            // permission; the download itself starts in onGrantedPermissionResult.
            downloadingUrl = ((ImageModel) adapter.getItem(position)).getRemotePath();
            if (R.id.download == view.getId()) {
                mThis.needPermission(CODE_REQ_IMAGE_DOWNLOAD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    protected void initData() {
        // Armed before the posted scroll so that the selection it triggers does not overwrite the
        // counter.
        isInitial = true;

        // With -1 the counter is hidden and the pager stays on the first image.
        if (currentPosition == -1) {
            binding.count.setVisibility(View.GONE);
        } else {
            binding.current.setText((currentPosition + 1) + "");
            binding.total.setText(galleryList.size() + "");

            // Posted so the scroll runs after the RecyclerView has been laid out and its pages are
            // known.
            binding.image.post(() -> binding.image.scrollToPosition(currentPosition));
        }
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onGrantedPermissionResult(int requestCode) {
        super.onGrantedPermissionResult(requestCode);

        if (CODE_REQ_IMAGE_DOWNLOAD == requestCode) {
            // Uses the URL stored by the last download tap.
            downloadImage(downloadingUrl);
        }
    }

    private String downloadingUrl;

    private void downloadImage(String url) {
        // The fetch runs on a new thread, so its callbacks report only through the handler rather
        // than touching views.
        new Thread(() -> FrescoUtil.fetchBitmapFromUrl(mThis, url, new OnRequestImageListener() {

            @Override
            public void onRequestImageSucceed(Bitmap bitmap) {
                File dir = FileUtil.getImageExternalStorageDir();
                // Each save gets a fresh file name in the external image directory; the success
                // message carries the directory path, not the file path.
                if (ImageUtil.saveBitmap(mThis, bitmap, dir, FileUtil.newImageName(), Bitmap.CompressFormat.JPEG)) {
                    handler.obtainMessage(MSG_DOWNLOAD_SUCCEED, dir.getPath()).sendToTarget();
                } else {
                    handler.obtainMessage(MSG_DOWNLOAD_FAILED).sendToTarget();
                }
            }

            @Override
            public void onRequestImageFailed() {
                handler.obtainMessage(MSG_DOWNLOAD_FAILED).sendToTarget();
            }
        })).start();
    }

    MyHandler handler;

    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * alive.
     */
    static class MyHandler extends Handler {

        private WeakReference<GalleryViewerActivity> activityWR;

        private MyHandler(GalleryViewerActivity activity) {
            this.activityWR = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GalleryViewerActivity activity = activityWR.get();
            // If the activity has been collected, the result is dropped without a toast.
            if (activity == null) {
                return;
            }

            switch (msg.what) {

                case MSG_DOWNLOAD_SUCCEED:
                    Toast.makeText(activity, "图片已保存至" + msg.obj, Toast.LENGTH_LONG).show();
                    break;
                case MSG_DOWNLOAD_FAILED:
                    Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
