/*
 * Reads images behind content or file URIs, sizes them, subsamples and JPEG-compresses them, and
 * saves them or Base64-encodes the results. The encode path runs either decodeBitmap or
 * cropBitmap, which does a bounds-only decode and then a subsampled decode. It then runs
 * compressBitmap and recycles the bitmap. The crop variant first takes its target box from
 * getBitmapShowSize. Decode failures come back as null, and the encode methods then return null.
 * Separately, file2Content maps a file URI to a MediaStore image content URI when a matching row
 * exists.
 */
package com.cylavik.eq.student.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public final class ImageUtil {

    private static final String TAG = ImageUtil.class.getSimpleName();

    /**
     * Display bounds in dp, converted to pixels through ConvertUtil.dp2px on every
     * getBitmapShowSize call.
     */
    private static final int IMAGE_CROP_MAX_WIDTH = 400;
    private static final int IMAGE_CROP_MAX_HEIGHT = 400;
    private static final int IMAGE_CROP_MIN_WIDTH = 200;
    private static final int IMAGE_CROP_MIN_HEIGHT = 200;

    /**
     * Mutable width/height pair returned by the size methods; both fields default to 0 when the
     * no-arg constructor is used.
     */
    public static class Rectangle implements Serializable {
        private int width;
        private int height;

        public Rectangle() {
        }

        public Rectangle(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Decodes only the header (inJustDecodeBounds), so no pixel memory is allocated. The size is
     * read from options.outWidth/outHeight, not from decodeBitmap's return value, which is null in
     * this mode.
     */
    public static Rectangle getBitmapSize(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeBitmap(context, uri, options);
        return new Rectangle(options.outWidth, options.outHeight);
    }

    /**
     * 获取图片显示尺寸
     *
     * @param uri     图片uri
     * @return 图片显示尺寸
     */
    public static Rectangle getBitmapShowSize(Context context, Uri uri) {
        Rectangle rectangle = getBitmapSize(context, uri);
        return getBitmapShowSize(context, rectangle.getWidth(), rectangle.getHeight());
    }

    /**
     * 获取图片显示尺寸
     *
     * @param oWidth  原图宽
     * @param oHeight 原图高
     * @return 图片显示尺寸
     */
    public static Rectangle getBitmapShowSize(Context context, int oWidth, int oHeight) {
        // The side that overflows its maximum proportionally more drives the scaling. It is shrunk
        // to its maximum, or kept as is if already inside, and the other side follows the aspect
        // ratio. If the other side is then below its minimum, it is raised to that minimum and the
        // driving side is recomputed from the ratio, capped at its maximum. Both inputs must be
        // positive because they are used as divisors.
        final int maxWidth = ConvertUtil.dp2px(context, IMAGE_CROP_MAX_WIDTH);
        final int maxHeight = ConvertUtil.dp2px(context, IMAGE_CROP_MAX_HEIGHT);
        final int minWidth = ConvertUtil.dp2px(context, IMAGE_CROP_MIN_WIDTH);
        final int minHeight = ConvertUtil.dp2px(context, IMAGE_CROP_MIN_HEIGHT);
        int rstWidth;
        int rstHeight;
        // 长宽同比缩小或放大
        if (oWidth / (float) maxWidth > oHeight / (float) maxHeight) {
            if (oWidth >= maxWidth) {
                rstWidth = maxWidth;
                // Integer arithmetic truncates: 1000x333 scaled to width 800 gives height 266.
                rstHeight = oHeight * maxWidth / oWidth;
            } else {
                rstWidth = oWidth;
                rstHeight = oHeight;
            }
            if (oHeight < minHeight) {
                rstHeight = minHeight;
                int rWidth = oWidth * minHeight / oHeight;
                rstWidth = rWidth <= maxWidth ? rWidth : maxWidth;
            }
        } else {
            // Equal ratios land here, so square images are scaled by height; with equal max bounds
            // the outcome matches the width branch.
            if (oHeight >= maxHeight) {
                rstHeight = maxHeight;
                rstWidth = oWidth * maxHeight / oHeight;
            } else {
                rstWidth = oWidth;
                rstHeight = oHeight;
            }
            if (oWidth < minWidth) {
                rstWidth = minWidth;
                int rHeight = oHeight * minWidth / oWidth;
                rstHeight = rHeight <= maxHeight ? rHeight : maxHeight;
            }
        }
        return new Rectangle(rstWidth, rstHeight);
    }

    /**
     * 压缩图片
     *
     * @param maxBytes 最大字节数，不大于0时不限制
     * @return byte[]
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        // Starts at full JPEG quality; a maxBytes of 0 or less skips the loop and returns this
        // encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Each pass re-encodes at the current quality, then lowers it by 10. After the quality-10
        // attempt, quality reaches 0 and the loop ends, so the result can still be larger than
        // maxBytes.
        while (maxBytes > 0 && baos.toByteArray().length > maxBytes && quality > 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        return baos.toByteArray();
    }

    /**
     * 裁剪图片
     */
    public static Bitmap cropBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        // The first pass reads only the dimensions, so the sample factor is chosen before any
        // pixels are decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeBitmap(context, uri, options);

        float width = options.outWidth;
        float height = options.outHeight;
        // Taking the larger of the two ceilings keeps both sides at or under the bounds. For
        // example, 1000x600 into 400x400 gives ceil(2.5)=3 and ceil(1.5)=2, so scale is 3. The
        // result is a whole-image subsample, not a cut region, and not an exact resize.
        // encodeBitmap only calls this with both bounds positive.
        int scaleWidth = (int) Math.ceil(width / maxWidth);
        int scaleHeight = (int) Math.ceil(height / maxHeight);
        int scale = 1;
        if (scaleWidth > 1 || scaleHeight > 1) {
            scale = scaleWidth > scaleHeight ? scaleWidth : scaleHeight;
        }
        options.inSampleSize = scale;
        // The same options object is reused; turning inJustDecodeBounds off makes this second pass
        // return pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        return decodeBitmap(context, uri, options);
    }

    /**
     * 读取图片
     */
    public static Bitmap decodeBitmap(Context context, Uri uri) {
        // Null options decode at full size with default settings.
        return decodeBitmap(context, uri, null);
    }

    /**
     * 读取图片
     */
    public static Bitmap decodeBitmap(Context context, Uri uri, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            // Opening through the ContentResolver accepts both content and file URIs. A missing
            // source or an out-of-memory decode is logged and yields null; other exceptions
            // propagate to the caller.
            inputStream = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (FileNotFoundException | OutOfMemoryError e) {
            Log.e(TAG, "decodeBitmap: ", e);
        } finally {
            // Closed in finally so the stream is released whether or not decoding succeeded.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "decodeBitmap: ", e);
                }
            }
        }
        return bitmap;
    }

    /**
     * 编码位图并裁剪压缩
     */
    public static String encodeBitmap2Base64CropCompress(Context context, Uri uri, long maxBytes) {
        // The computed display size becomes the sampling bound, so the bitmap is reduced by a
        // whole factor toward it before compression; sampling never enlarges, even when the
        // display size was raised to the minimum.
        Rectangle rectangle = getBitmapShowSize(context, uri);
        return encodeBitmap2Base64(context, uri, maxBytes, rectangle.getWidth(), rectangle.getHeight());
    }

    /**
     * 编码位图并压缩
     */
    public static String encodeBitmap2Base64Compress(Context context, Uri uri, long maxBytes) {
        // Zero bounds make encodeBitmap skip sampling and decode at full size.
        return encodeBitmap2Base64(context, uri, maxBytes, 0, 0);
    }

    /**
     * 编码位图并压缩
     */
    public static byte[] encodeBitmapCompress(Context context, Uri uri, long maxBytes) {
        return encodeBitmap(context, uri, maxBytes, 0, 0);
    }

    /**
     * 保存图片
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, File directory,
                                     String filename, Bitmap.CompressFormat format) {
        File file = new File(directory, filename);
        boolean success = false;
        FileOutputStream outputStream = null;
        try {
            // A file that cannot be opened, such as one in a missing directory, is logged and
            // makes the method return false.
            outputStream = new FileOutputStream(file);
            bitmap.compress(format, 100, outputStream);
            success = true;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "saveBitmap: ", e);
        } finally {
            if (outputStream != null) {
                try {
                    // Flushing before closing pushes buffered bytes to the file; an IOException
                    // here is only logged and does not change the returned result.
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    Log.e(TAG, "saveBitmap: ", e);
                }
            }
        }
        if (success) {
            // The media scanner is asked to index the file only after a successful write, so
            // MediaStore can pick it up.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return success;
    }

    /**
     * 编码位图
     */
    private static String encodeBitmap2Base64(Context context, Uri uri, long maxBytes,
                                              int maxWidth, int maxHeight) {
        byte[] bytes = encodeBitmap(context, uri, maxBytes, maxWidth, maxHeight);
        // A failed decode propagates as null rather than being encoded; Base64.DEFAULT inserts
        // line breaks into long output.
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 编码位图
     */
    private static byte[] encodeBitmap(Context context, Uri uri, long maxBytes,
                                       int maxWidth, int maxHeight) {
        Bitmap bitmap;
        // Both bounds must be positive to sample; a zero or negative bound means a full-size
        // decode.
        if (maxWidth > 0 && maxHeight > 0) {
            bitmap = cropBitmap(context, uri, maxWidth, maxHeight);
        } else {
            bitmap = decodeBitmap(context, uri);
        }
        if (bitmap == null) {
            return null;
        }
        // The bitmap is created here and never returned, so this method owns it and recycles it
        // only after compression has produced the bytes.
        byte[] bytes = compressBitmap(bitmap, maxBytes);
        recycleBitmap(bitmap);
        return bytes;
    }

    /**
     * 释放位图
     */
    private static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // recycle frees the pixel memory at once, while System.gc only asks the runtime to
            // collect.
            bitmap.recycle();
            System.gc();
        }
    }

    /**
     * 转换文件Uri为内容Uri
     *
     * @return 内容Uri
     */
    public static Uri file2Content(Context context, Uri uri) {
        // Any exception, including one from a null scheme or a failed query, is swallowed, and the
        // original URI comes back unchanged.
        try {
            // Only file URIs are converted; other schemes are returned as given.
            if (uri.getScheme().equals("file")) {
                String path = uri.getEncodedPath();
                if (path != null) {
                    // The encoded path is decoded so it can be compared with the plain file path
                    // in MediaStore's DATA column.
                    path = Uri.decode(path);
                    ContentResolver cr = context.getContentResolver();
                    StringBuffer buff = new StringBuffer();
                    buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                            .append("?").append(")");
                    Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.ImageColumns._ID}, buff.toString(), new String[]{path}, null);
                    int mediaId = 0;
                    int idColumnIndex = 0;
                    // If several rows match, the last row's id wins; with no row, mediaId stays 0,
                    // which is treated as no match.
                    for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                        idColumnIndex = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                        mediaId = cur.getInt(idColumnIndex);
                    }
                    if (mediaId != 0) {
                        // The matched id is appended to the external images content path.
                        Uri result = Uri.parse("content://media/external/images/media/" + mediaId);
                        if (result != null) {
                            uri = result;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return uri;
    }
}
