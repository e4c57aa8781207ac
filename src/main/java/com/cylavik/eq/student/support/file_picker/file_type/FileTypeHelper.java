/*
 * Maps a file name or MIME type string to one of the picker's file types by substring matching. It
 * also builds a list of types from several such strings, with each type appearing at most once.
 */
package com.cylavik.eq.student.support.file_picker.file_type;

import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.filetype.FileType;

public final class FileTypeHelper {
    /**
     * The checks run in a fixed order and the first match wins. Each suffix may match anywhere in
     * the string, so the order settles overlaps: a presentationml MIME type also contains "doc"
     * inside "officedocument", and only testing Ppt before Word keeps it out of Word. Returns null
     * when nothing matches, and fileName must not be null.
     */
    public static FileType getFileType(String fileName) {

        if (containsMimeType(ExcelFileType.SUFFIX_LIST, fileName) || fileName.contains("spreadsheetml")) {
            return new ExcelFileType();
        } else if (containsMimeType(ImgFileType.SUFFIX_LIST, fileName) || fileName.contains("image/")) {
            return new ImgFileType();
        } else if (containsMimeType(PdfFileType.SUFFIX_LIST, fileName)) {
            return new PdfFileType();
        } else if (containsMimeType(PptFileType.SUFFIX_LIST, fileName) || fileName.contains("presentationml")) {
            return new PptFileType();
        } else if (containsMimeType(TxtFileType.SUFFIX_LIST, fileName)) {
            return new TxtFileType();
        } else if (containsMimeType(WordFileType.SUFFIX_LIST, fileName)) {
            return new WordFileType();
        } else if (containsMimeType(ZipFileType.SUFFIX_LIST, fileName)) {
            return new ZipFileType();
        }


        return null;
    }

    private static boolean containsMimeType(List<String> mimeTypes, String sourceType) {
        for (String mimeTypeExt : mimeTypes) {
            if (sourceType.contains(mimeTypeExt)) {
                return true;
            }
        }
        return false;
    }

    public static List<FileType> getFileTypeList(String... mimeTypeArr) {
        List<FileType> fileTypeList = new ArrayList<>();
        if (mimeTypeArr != null) {
            for (String mimeType : mimeTypeArr) {
                FileType fileType = getFileType(mimeType);
                // Strings that map to no type are skipped, and ones that map to a type already
                // listed are dropped through BaseFileType equality, so "xls" and "xlsx" give one
                // Excel entry.
                if (fileType != null && !fileTypeList.contains(fileType)) {
                    fileTypeList.add(fileType);
                }
            }
        }
        return fileTypeList;
    }

}
