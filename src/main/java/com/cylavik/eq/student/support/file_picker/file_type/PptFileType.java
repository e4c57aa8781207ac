/*
 * Presentation file type accepting ppt and pptx endings, with its own icon and the name "Ppt". Its
 * suffixes also drive one of FileTypeHelper's substring checks.
 */
package com.cylavik.eq.student.support.file_picker.file_type;

import com.cylavik.eq.student.R;

import java.util.ArrayList;
import java.util.List;

public class PptFileType extends BaseFileType {
    static List<String> SUFFIX_LIST = new ArrayList<String>() {{
        add("ppt");
        add("pptx");
    }};

    @Override
    List<String> getSuffixList() {
        return SUFFIX_LIST;
    }

    @Override
    public int getFileIconResId() {
        return R.drawable.ico_material_ppt;
    }

    @Override
    public int getFileTypeInt() {
        return FILE_TYPE_PPT;
    }
}
