/*
 * Turns ImageModel paths into Uris for image loading and converts gallery picker results into new
 * ImageModels. Local paths become file-scheme Uris built from the raw path, while remote paths
 * pass through StringUtil.fullUrlEncode before parsing. Each conversion keeps the picker's id and
 * path, gives the model a random UUID-based .jpg name, and uses the three-argument constructor, so
 * it has no remote path and a Not_Upload status.
 */
package com.cylavik.eq.student.support.gallery;

import android.net.Uri;
import android.text.TextUtils;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.cylavik.eq.student.util.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Gallery工具类
 *
 */

public class GalleryUtil {

    /**
     * Prefers the local file; otherwise it falls back to the encoded remote path without checking
     * whether that path is present.
     */
    public static Uri getUri(ImageModel image) {
        if (image.hasLocalPath()) {
            return new Uri.Builder()
                    .scheme("file")
                    .path(image.getLocalPath())
                    .build();
        }
        return Uri.parse(StringUtil.fullUrlEncode(image.getRemotePath()));
    }

    /**
     * Builds the same file Uri as getUri but returns null when there is no local path.
     */
    public static Uri getLocalUri(ImageModel image) {
        if (image.hasLocalPath()) {
            return new Uri.Builder()
                    .scheme("file")
                    .path(image.getLocalPath())
                    .build();
        }
        return null;
    }

    /**
     * Returns zero, one or two Uris in local-then-remote order; null and empty paths are skipped,
     * so an image with neither path yields an empty array.
     */
    public static Uri[] getUris(ImageModel image) {
        List<Uri> uris = new ArrayList<>();
        if(!TextUtils.isEmpty(image.getLocalPath())){
            uris.add(new Uri.Builder()
                    .scheme("file")
                    .path(image.getLocalPath())
                    .build());
        }
        if(!TextUtils.isEmpty(image.getRemotePath())){
            uris.add(Uri.parse(StringUtil.fullUrlEncode(image.getRemotePath())));
        }
        return uris.toArray(new Uri[]{});
    }

    /**
     * One Uri per image in list order, each chosen by getUri, so a local path hides the remote one
     * here.
     */
    public static Uri[] getUris(List<ImageModel> images) {
        List<Uri> uriList = new ArrayList<>();
        for (ImageModel image : images) {
            uriList.add(getUri(image));
        }
        return uriList.toArray(new Uri[]{});
    }

    /**
     * The picker id becomes the model id, which GalleryViewer relies on to skip images already
     * shown.
     */
    public static ImageModel convertMediaBeanToGallery(MediaBean mediaBean) {
        return new ImageModel(
                mediaBean.getId(),
                UUID.randomUUID().toString() + ".jpg",
                mediaBean.getOriginalPath());
    }

    public static List<ImageModel> convertMediaBeanToGallery(List<MediaBean> mediaBeanList) {
        List<ImageModel> images = new ArrayList<>();
        for (MediaBean mediaBean : mediaBeanList) {
            images.add(convertMediaBeanToGallery(mediaBean));
        }
        return images;
    }


    /**
     * Same as the MediaBean form, but the path comes from LocalMedia's real path.
     */
    public static ImageModel convertLocalMediaToGallery(LocalMedia localMedia) {
        return new ImageModel(
                localMedia.getId(),
                UUID.randomUUID().toString() + ".jpg",
                localMedia.getRealPath());
    }

    public static List<ImageModel> convertLocalMediaToGallery(List<LocalMedia> localMediaList) {
        List<ImageModel> images = new ArrayList<>();
        for (LocalMedia localMedia : localMediaList) {
            images.add(convertLocalMediaToGallery(localMedia));
        }
        return images;
    }
}
