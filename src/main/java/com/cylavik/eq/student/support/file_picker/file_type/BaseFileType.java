/*
 * Shared base for the picker's file types. Each subclass supplies a suffix list, an icon and a
 * FILE_TYPE_ constant, and the base uses them for the picker's path check, the type name and
 * equality. The constant is read once in the constructor, so a subclass's getFileTypeInt must
 * return a fixed value without relying on its own fields, which aren't set yet at that point.
 */
package com.cylavik.eq.student.support.file_picker.file_type;

import android.annotation.SuppressLint;

import androidx.annotation.IntDef;

import java.util.List;

import me.rosuh.filepicker.filetype.FileType;

public abstract class BaseFileType implements FileType {
    public static final int FILE_TYPE_OTHER = 0;
    public static final int FILE_TYPE_EXCEL = 1;
    public static final int FILE_TYPE_IMG = 2;
    public static final int FILE_TYPE_PDF = 3;
    public static final int FILE_TYPE_PPT = 4;
    public static final int FILE_TYPE_TXT = 5;
    public static final int FILE_TYPE_WORD = 6;
    public static final int FILE_TYPE_ZIP = 7;
    private final int fileTypeInt;


    public BaseFileType() {
        this.fileTypeInt = getFileTypeInt();
    }

    abstract List<String> getSuffixList();

    @Override
    public String getFileType() {
        return getFileTypeStr();
    }

    @SuppressLint("SwitchIntDef")
    private String getFileTypeStr() {
        switch (fileTypeInt) {
            case FILE_TYPE_EXCEL:
                return "Excel";
            case FILE_TYPE_PDF:
                return "Pdf";
            case FILE_TYPE_PPT:
                return "Ppt";
            case FILE_TYPE_IMG:
                return "Img";
            case FILE_TYPE_WORD:
                return "Word";
            case FILE_TYPE_ZIP:
                return "Zip";
            case FILE_TYPE_TXT:
                return "Txt";

            default:
                return "Other";
        }
    }

    @Override
    public boolean verify(String filePath) {
        // A path with no dot has no suffix and never verifies.
        if (!filePath.contains(".")) {
            return false;
        }
        // Takes the text after the last dot and compares it exactly, including case. For example,
        // "notes.tar.zip" yields "zip", but "SCAN.PDF" yields "PDF", which isn't in the pdf list.
        String fileSuffix = filePath.substring(filePath.lastIndexOf(".") + 1);
        return getSuffixList().contains(fileSuffix);
    }

    @FileTypeInt
    public abstract int getFileTypeInt();

    /**
     * Two instances are equal when they carry the same type constant, whatever their class, and
     * FileTypeHelper relies on this to drop duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BaseFileType)) {
            return false;
        }
        BaseFileType target = (BaseFileType) o;
        return target != null && target.fileTypeInt == this.fileTypeInt;
    }

    @IntDef({FILE_TYPE_OTHER, FILE_TYPE_EXCEL, FILE_TYPE_IMG, FILE_TYPE_PDF, FILE_TYPE_PPT,
            FILE_TYPE_TXT, FILE_TYPE_WORD, FILE_TYPE_ZIP})
    public @interface FileTypeInt {
    }
}
