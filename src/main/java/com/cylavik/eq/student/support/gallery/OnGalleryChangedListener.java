/*
 * Callbacks GalleryViewer fires after images are added, deleted or tapped for re-upload, each with
 * the caller's context.
 */
package com.cylavik.eq.student.support.gallery;

import java.util.List;

/**
 * 图库改变监听
 *
 */

public interface OnGalleryChangedListener<T> {

    void onGalleryAdd(List<ImageModel> images, T context);

    void onGalleryRemove(ImageModel image, T context);

    void onGalleryReupload(ImageModel image, T context);

}
