package com.cylavik.eq.student.support.file_picker.file_type;

import com.cylavik.eq.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches common image suffixes. FileTypeHelper also maps any "image/" MIME type here, and
 * BaseWebViewActivity opens the image gallery instead of the file picker for this type.
 */
public class ImgFileType extends BaseFileType {
    /**
     * Suffixes are lowercase and have no leading dot. The list is static and shared by every
     * instance.
     */
    static List<String> SUFFIX_LIST = new ArrayList<String>() {{
        add("jpg");
        add("jpeg");
        add("png");
        add("gif");
        add("bmp");
        add("webp");
    }};

    @Override
    List<String> getSuffixList() {
        return SUFFIX_LIST;
    }

    @Override
    public int getFileIconResId() {
        return R.drawable.ico_material_other;
    }

    @Override
    public int getFileTypeInt() {
        return FILE_TYPE_IMG;
    }
}
