package com.cylavik.eq.student.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Static helpers for file sizes, app storage folders, generated file names and resolving a Uri to
 * a filesystem path.
 */
public final class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * 自定义日志文件夹路径
     */
    public static final String FILE_DIR_LOG = "/logs";
    /**
     * 自定义图片文件夹路径
     */
    public static final String FILE_DIR_IMAGE = "/images";
    /**
     * 自定义音频文件夹路径
     */
    public static final String FILE_DIR_AUDIO = "/audios";
    /**
     * 自定义视频文件夹路径
     */
    public static final String FILE_DIR_VIDEO = "/videos";
    /**
     * 自定义下载文件夹路径
     */
    public static final String FILE_DIR_DOWNLOAD = "/downloads";

    /**
     * 图片文件格式后缀
     */
    public static final String FILE_FORMAT_JPG = "jpg";

    /**
     * 出力音频文件格式后缀
     */
    public static final String FILE_FORMAT_AAC = "aac";

    /**
     * 输出日志文件格式后缀
     */
    public static final String FILE_FORMAT_LOG = "log";

    /**
     * 获取文件的大小（byte为单位）
     *
     * @param file 文件
     * @return 文件字节大小
     */
    public static long getFileSize(File file) {
        long size = 0;
        try {
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    // The size is taken from available() on a freshly opened stream, an int value.
                    // 0 is returned when the file is missing or anything throws.
                    size = fis.available();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getFileSize: ", e);
        }
        return size;
    }

    /**
     * 格式化文件大小为字节单位文件大小为GB,MB,KB,B
     *
     * @param fileSize      文件大小（以B为单位）
     * @param decimalPlaces 小数位
     * @return 格式化后文件大小
     */
    public static String formatFileSize(long fileSize, int decimalPlaces) {
        final String GB = "G";
        final String MB = "M";
        final String KB = "K";
        final String B = "B";

        StringBuilder sb = new StringBuilder("#"); // #.##
        // Outside 1 to 3 the pattern stays "#", so the output has no decimals even though the
        // division below still uses decimalPlaces as its scale.
        if (decimalPlaces > 0 && decimalPlaces < 4) { // 指定小数位最大为3
            sb.append(StringUtil.paddingRight(".", decimalPlaces + 1, "#"));
            // eg:#.### => decimalPlaces = 3,#.# => decimalPlaces = 1
        }
        DecimalFormat format = new DecimalFormat(sb.toString());

        // A unit is chosen only when the rounded value exceeds 0.9 of it, and rounding happens
        // before the comparison. With 2 decimal places, 1000 B gives 0.98 > 0.9, so "0.98K", while
        // 900 B gives 0.88, so "900B". With 0 decimal places, 512 B rounds HALF_UP from 0.5 to 1
        // and prints "1K".
        BigDecimal threshold = new BigDecimal("0.9"), // 阈值
                size = BigDecimal.valueOf(fileSize),
                gbSize = size.divide(
                                BigDecimal.valueOf(1024 * 1024 * 1024), // 2^30
                                decimalPlaces,
                                RoundingMode.HALF_UP
                        ),
                mbSize = size.divide(
                                BigDecimal.valueOf(1024 * 1024), // 2^20
                                decimalPlaces,
                                RoundingMode.HALF_UP
                        ),
                kbSize = size.divide(
                                BigDecimal.valueOf(1024), // 2^10
                                decimalPlaces,
                                RoundingMode.HALF_UP
                        );
        if (gbSize.compareTo(threshold) > 0) {
            return format.format(gbSize) + GB;
        } else if (mbSize.compareTo(threshold) > 0) {
            return format.format(mbSize) + MB;
        } else if (kbSize.compareTo(threshold) > 0) {
            return format.format(kbSize) + KB;
        } else {
            // Below the KB threshold the raw byte count is printed with the integer pattern.
            return format.format(fileSize) + B;
        }
    }

    /**
     * 权限授予文件接入端(FileProvider)
     *
     * @param context Api 7.0 以下，用不上Context
     * @param file    文件
     * @return Uri
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider",
                    file);
        } else {
            // The context is not used on this branch.
            return Uri.fromFile(file);
        }
    }

    /**
     * 创建文件夹并创建文件
     *
     * @param filePath 文件所在路径
     * @param fileName 文件名
     * @return 创建的文件，创建失败返回null
     */
    public static File createFile(String filePath, String fileName) {
        // The result of makeDirs is not checked. If the folder cannot be made, createNewFile
        // throws and null is returned.
        return createFile(new File(makeDirs(filePath), fileName));
    }

    /**
     * 创建文件夹并创建文件
     *
     * @param filePath 文件所在路径
     * @param fileName 文件名
     * @return 创建的文件，创建失败返回null
     */
    public static File createFile(File filePath, String fileName) {
        return createFile(new File(makeDirs(filePath), fileName));
    }

    /**
     * 创建文件
     * 如果文件夹不存在则不尝试创建
     *
     * @param file 文件对象
     * @return 创建的文件，创建失败返回null
     */
    public static File createFile(File file) {
        // An existing file is returned as is, contents untouched.
        if (file.exists()) return file;
        try {
            // createNewFile returns false when the name already exists, for example if it was
            // created after the check above, and that case yields null.
            if (file.createNewFile()) {
                return file;
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从assets文件夹拷贝文件
     *
     * @param context Context
     * @param filePath 目标文件所在文件夹路径
     * @param fileName 目标文件名
     * @return 是否写入成功
     */
    public static boolean writeFileFromAssets(Context context, String filePath, String fileName) {
        try {
            // The asset name is also used as the target file name. writeFile closes the asset
            // stream.
            return writeFile(context.getAssets().open(fileName), filePath, fileName);
        } catch (IOException e) {
            Log.e(TAG, "writeFileFromAssets: ", e);
            return false;
        }
    }

    /**
     * 将以InputStream 的形式保存到文件中。
     *
     * @param inputStream InputStream
     * @param filePath 目标文件所在文件夹路径
     * @param fileName 目标文件名
     * @return 是否写入成功
     */
    public static boolean writeFile(InputStream inputStream, String filePath, String fileName) {
        FileOutputStream outputStream = null;
        try {
            File file = new File(makeDirs(filePath), fileName);
            // An existing file longer than 10 bytes counts as already written and is left
            // untouched, returning true without reading the stream. A missing file or one of 10
            // bytes or fewer is written from the stream.
            if (!file.exists()) {
                if (!file.createNewFile()) return false;
            } else if (file.length() > 10) {
                return true;
            }
            // Opening the stream truncates any short existing content before writing.
            outputStream = new FileOutputStream(file);
            int len;
            byte[] buffer = new byte[1024];
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "writeFile: ", e);
            return false;
        } finally {
            // This method always closes the passed stream, on success, early return and failure
            // alike, so the caller must not reuse it afterwards.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.w(TAG, "closeInputStream: ", e);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.w(TAG, "closeFileOutputStream: ", e);
                }
            }
        }
    }

    /**
     * 判断外部存储是否可用
     *
     * @return true - 可用；false - 不可用
     */
    private static boolean isExternalStorageEnabled() {
        // External storage is used only when it is mounted and not removable. A removable volume
        // makes every cache and file path fall back to internal storage.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                !Environment.isExternalStorageRemovable();
    }

    /**
     * 创建文件夹
     *
     * @param filepath 文件夹路径
     * @return 已创建的文件夹File对象
     */
    public static File makeDirs(String filepath) {
        return makeDirs(new File(filepath));
    }

    /**
     * 创建文件夹
     *
     * @param filepath 文件夹路径
     * @return 已创建的文件夹File对象
     */
    public static File makeDirs(File filepath) {
        if (!filepath.exists()) {
            // The mkdirs result is ignored, so the returned File may not exist.
            filepath.mkdirs();
        }
        return filepath;
    }

    /**
     * 获取图片缓存路径
     * @param context Context
     * @return 图片缓存路径
     */
    public static File getImageCacheDir(Context context) {
        return makeDirs(new File(getImageCacheDirPath(context)));
    }

    /**
     * 获取音频缓存路径
     * @param context Context
     * @return 音频缓存路径
     */
    public static File getAudioCacheDir(Context context) {
        return makeDirs(new File(getAudioCacheDirPath(context)));
    }

    /**
     * 获取视频缓存路径
     * @param context Context
     * @return 视频缓存路径
     */
    public static File getVideoCacheDir(Context context) {
        return makeDirs(new File(getVideoCacheDirPath(context)));
    }

    /**
     * 获取日志缓存路径
     * @param context Context
     * @return 日志缓存路径
     */
    public static File getLogCacheDir(Context context) {
        return makeDirs(new File(getLogCacheDirPath(context)));
    }

    public static File getCacheDir(Context context, String dirName) {
        return makeDirs(new File(getCacheDirPath(context, dirName)));
    }

    /**
     * 获取图片缓存路径
     * @param context Context
     * @return 图片缓存路径
     */
    public static String getImageCacheDirPath(Context context) {
        return getCacheDirPath(context, FILE_DIR_IMAGE);
    }

    /**
     * 获取音频缓存路径
     * @param context Context
     * @return 音频缓存路径
     */
    public static String getAudioCacheDirPath(Context context) {
        return getCacheDirPath(context, FILE_DIR_AUDIO);
    }

    /**
     * 获取视频缓存路径
     * @param context Context
     * @return 视频缓存路径
     */
    public static String getVideoCacheDirPath(Context context) {
        return getCacheDirPath(context, FILE_DIR_VIDEO);
    }

    /**
     * 获取日志缓存路径
     * @param context Context
     * @return 日志缓存路径
     */
    public static String getLogCacheDirPath(Context context) {
        return getCacheDirPath(context, FILE_DIR_LOG);
    }

    public static String getCacheDirPath(Context context, String dirName) {
        String path;
        if (isExternalStorageEnabled()) {
            // The path is plain string concatenation, so dirName must begin with "/", as the
            // FILE_DIR_ constants do. For example, the external cache path plus "/images".
            path = context.getExternalCacheDir().getPath();
        } else {
            path = context.getCacheDir().getPath();
        }
        path += dirName;
        return path;
    }

    /**
     * 获取该应用程序的内部存储文件夹
     * @param context Context
     * @return 图片文件夹
     */
    public static File getImageFileDir(Context context) {
        return makeDirs(new File(getImageFileDirPath(context)));
    }

    /**
     * 获取该应用程序的内部存储文件夹
     * @param context Context
     * @return 音频文件夹
     */
    public static File getAudioFileDir(Context context) {
        return makeDirs(new File(getAudioFileDirPath(context)));
    }

    /**
     * 获取该应用程序的内部存储文件夹
     * @param context Context
     * @return 视频文件夹
     */
    public static File getVideoFileDir(Context context) {
        return makeDirs(new File(getVideoFileDirPath(context)));
    }

    /**
     * 获取该应用程序的内部存储文件夹
     * @param context Context
     * @return 日志文件夹
     */
    public static File getLogFileDir(Context context) {
        return makeDirs(new File(getLogFileDirPath(context)));
    }

    /**
     * 获取该应用程序的内部存储文件夹
     * @param context Context
     * @return 图片文件夹路径
     */
    public static String getImageFileDirPath(Context context) {
        return getFileDirPath(context, FILE_DIR_IMAGE);
    }

    /**
     * 获取该应用程序的内部存储文件夹
     * @param context Context
     * @return 音频文件夹路径
     */
    public static String getAudioFileDirPath(Context context) {
        return getFileDirPath(context, FILE_DIR_AUDIO);
    }

    /**
     * 获取该应用程序的内部存储文件夹
     * @param context Context
     * @return 视频文件夹路径
     */
    public static String getVideoFileDirPath(Context context) {
        return getFileDirPath(context, FILE_DIR_VIDEO);
    }

    /**
     * 获取该应用程序的内部存储文件夹
     * @param context Context
     * @return 日志文件夹路径
     */
    public static String getLogFileDirPath(Context context) {
        return getFileDirPath(context, FILE_DIR_LOG);
    }

    /**
     * 获取指定类型的内部存储文件夹。type可能是null，这种情况下相当于调用 getFileDir()
     * @param context Context
     * @param dirName 自定文件夹名
     * @return 指定文件夹路径
     */
    public static String getFileDirPath(Context context, String dirName) {
        return getFileDirPath(context, dirName, null);
    }

    /**
     * 获取指定类型的内部存储文件夹。type可能是null，这种情况下相当于调用 getFileDir()
     * @param context Context
     * @param dirName 自定文件夹名
     * @param type Environment 常量
     * @return 指定文件夹路径
     */
    public static String getFileDirPath(Context context, String dirName, String type) {
        String path;
        if (isExternalStorageEnabled()) {
            // Only the external branch uses type. The internal branch ignores it and always builds
            // on getFilesDir().
            path = context.getExternalFilesDir(type).getPath();
        } else {
            path = context.getFilesDir().getPath();
        }
        path += dirName;
        return path;
    }

    /**
     * 获取外部存储图片文件夹
     *
     * @return 图片文件夹
     */
    public static File getImageExternalStorageDir() {
        return makeDirs(new File(getImageExternalStorageDirPath()));
    }

    /**
     * 获取外部存储音频文件夹
     *
     * @return 音频文件夹
     */
    public static File getAudioExternalStorageDir() {
        return makeDirs(new File(getAudioExternalStorageDirPath()));
    }

    /**
     * 获取外部存储视频文件夹
     *
     * @return 视频文件夹
     */
    public static File getVideoExternalStorageDir() {
        return makeDirs(new File(getVideoExternalStorageDirPath()));
    }

    /**
     * 获取外部存储指定文件夹
     *
     * @return 指定文件夹
     */
    public static File getExternalStorageDir(String dirName) {
        return makeDirs(new File(getExternalStorageDirPath(dirName)));
    }

    /**
     * 获取外部存储图片文件夹路径
     *
     * @return 图片文件夹路径
     */
    public static String getImageExternalStorageDirPath() {
        return getExternalStorageDirPath(FILE_DIR_IMAGE);
    }

    /**
     * 获取外部存储音频文件夹路径
     *
     * @return 音频文件夹路径
     */
    public static String getAudioExternalStorageDirPath() {
        return getExternalStorageDirPath(FILE_DIR_AUDIO);
    }

    /**
     * 获取外部存储视频文件夹路径
     *
     * @return 视频文件夹路径
     */
    public static String getVideoExternalStorageDirPath() {
        return getExternalStorageDirPath(FILE_DIR_VIDEO);
    }

    /**
     * 获取外部存储文件夹路径
     *
     * @return 文件夹路径
     */
    public static String getExternalStorageDirPath(String dirName) {
        // This is a fixed folder under the shared storage root. For example, the root plus
        // "/cylavik/eq/student" plus "/images".
        return Environment.getExternalStorageDirectory().getPath() +
                "/cylavik/eq/student" +
                dirName;
    }

    /**
     * 生成图片名称，生成规则同newFileName,后缀名为".jpg"
     * @return 图片名称
     */
    public static String newImageName() {
        return newImageName(null);
    }

    /**
     * 生成图片名称，生成规则同newFileName,后缀名为".jpg"
     * @param prefix 前缀
     * @return 图片名称
     */
    public static String newImageName(String prefix) {
        return newImageName(prefix, null);
    }

    /**
     * 生成图片名称，生成规则同newFileName,后缀名为".jpg"
     * @param prefix 前缀
     * @param fileNameOrId 文件名或id(默认为时间戳)
     * @return 图片名称
     */
    public static String newImageName(String prefix, String fileNameOrId) {
        return newFileName(prefix, fileNameOrId, FILE_FORMAT_JPG);
    }

    /**
     * 生成音频名称，生成规则同newFileName,后缀名为".aac"
     * @return 音频名称
     */
    public static String newAudioName() {
        return newAudioName(null);
    }

    /**
     * 生成音频名称，生成规则同newFileName,后缀名为".aac"
     * @param prefix 前缀
     * @return 音频名称
     */
    public static String newAudioName(String prefix) {
        return newAudioName(prefix, null);
    }

    /**
     * 生成音频名称，生成规则同newFileName,后缀名为".aac"
     * @param prefix 前缀
     * @param fileNameOrId 文件名或id(默认为时间戳)
     * @return 音频名称
     */
    public static String newAudioName(String prefix, String fileNameOrId) {
        return newFileName(prefix, fileNameOrId, FILE_FORMAT_AAC);
    }

    /**
     * 生成日志名称，生成规则同newFileName,后缀名为".log"，无前缀
     * @param tag 标签
     * @return 日志名称
     */
    public static String newLogName(String tag) {
        return newLogName(null, tag);
    }

    /**
     * 生成日志名称，生成规则同newFileName,后缀名为".log"
     * @param prefix 前缀
     * @param tag 标签
     * @return 日志名称
     */
    public static String newLogName(String prefix, String tag) {
        return newFileName(prefix, tag, FILE_FORMAT_LOG);
    }

    /**
     * 生成文件名称,生成规则同newFileName,name:时间戳
     * @param prefix 前缀
     * @param format 文件后缀
     * @return 文件名称
     */
    public static String newFileName(String prefix, String format) {
        return newFileName(prefix, null, format);
    }

    /**
     * 生成文件名称,格式为:前缀_名称.后缀
     * @param prefix 前缀
     * @param name 文件名，默认为当前系统时间戳
     * @param format 文件后缀
     * @return 文件名称
     */
    public static String newFileName(String prefix, String name, String format) {
        String _prefix = "";
        String _name = "";
        // format is appended after a dot, so pass "jpg", not ".jpg". newFileName("IMG", "a",
        // "jpg") gives "IMG_a.jpg".
        String _format = "." + format;

        if (!StringUtil.isStringEmpty(prefix)) {
            _prefix += prefix + "_";
        }
        if (StringUtil.isStringEmpty(name)) {
            // Without a name, the millisecond timestamp is used, so two calls in the same
            // millisecond produce the same name.
            _name += System.currentTimeMillis();
        } else {
            _name = name;
        }

        return _prefix + _name + _format;
    }

    /**
     * 删除文件
     *
     * @param uri Uri
     * @return 是否删除成功
     */
    public static boolean deleteFile(Context context, Uri uri) {
        // Deletion works only when the Uri resolves to a filesystem path. A Uri without a _data
        // path or an unknown scheme returns false.
        String path = getRealPathFromUri(context, uri);
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * 通过Uri获取图片的实际文件路径
     *
     * @param context Context
     * @param uriPath Uri地址字符串
     * @return 实际文件路径 >> File
     */
    public static String getRealPathFromUri(Context context, String uriPath) {
        return getRealPathFromUri(context, Uri.parse(uriPath));
    }

    /**
     * 通过Uri获取图片的实际文件路径
     *
     * @param context Context
     * @param uri     Uri地址
     * @return 实际文件路径
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // DocumentsContract exists from API 19, so older devices can only query the Uri directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return getRealPathFromUriAboveApi19(context, uri);
        } else {
            return getRealPathFromUriBelowAPI19(context, uri);
        }
    }

    /**
     * 适配api19以下(不包括api19),根据uri获取图片的绝对路径
     *
     * @param context 上下文对象
     * @param uri     图片的Uri
     * @return 如果Uri对应的图片存在, 那么返回该图片的绝对路径, 否则返回null
     */
    private static String getRealPathFromUriBelowAPI19(Context context, Uri uri) {
        return getDataColumn(context, uri, null, null);
    }

    /**
     * 适配api19及以上,根据uri获取图片的绝对路径
     *
     * @param context 上下文对象
     * @param uri     图片的Uri
     * @return 如果Uri对应的图片存在, 那么返回该图片的绝对路径, 否则返回null
     */
    private static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String filePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isExternalStorageDocument(uri)) {
                // 使用':'分割
                String type = documentId.split(":")[0];
                if ("primary".equalsIgnoreCase(type)) {
                    String id = documentId.split(":")[1];
                    filePath = Environment.getExternalStorageDirectory() + "/" + id;
                }
            } else if (isMediaDocument(uri)) {
                // 使用':'分割
                String type = documentId.split(":")[0];
                Uri mediaUri = null;
                if ("image".equals(type)) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // A media id such as "image:42" becomes a lookup of row _id 42 in the matching
                // MediaStore table.
                String id = documentId.split(":")[1];
                filePath = getDataColumn(context, mediaUri, "_id=?", new String[]{id});
            } else if (isDownloadsDocument(uri)) {
                // Here the whole document id is parsed as a numeric row id under the public
                // downloads URI.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(documentId)
                    );
                    filePath = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // A non-numeric id is looked up through the document Uri itself.
                    filePath = getDataColumn(context, uri, null, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * 获取数据库表中的 _data 列，返回Uri对应的文件的绝对路径
     *
     * @param context       上下文对象
     * @param uri           图片的 Uri
     * @param selection     where语句
     * @param selectionArgs where语句参数
     * @return 文件的绝对路径
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        // The DATA column name is "_data", and it is requested from every provider, not only image
        // tables.
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            // Any failure here, including a provider refusing the query or lacking the column,
            // ends with path left null.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row is read. A null cursor or an empty result returns null.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            // 查询失败时返回null
        } finally {
            if (cursor != null) cursor.close(); // 防止cursor泄露
        }
        return path;
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is ExternalStorageProvider
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is MediaProvider
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is DownloadsProvider
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
}
