/*
 * Plain-text file type accepting only the txt ending, with its own icon and the name "Txt".
 * FileTypeHelper reuses the list for substring matching.
 */
package com.cylavik.eq.student.support.file_picker.file_type;

import com.cylavik.eq.student.R;

import java.util.ArrayList;
import java.util.List;

public class TxtFileType extends BaseFileType {
    static List<String> SUFFIX_LIST = new ArrayList<String>() {{
        add("txt");
    }};

    @Override
    List<String> getSuffixList() {
        return SUFFIX_LIST;
    }

    @Override
    public int getFileIconResId() {
        return R.drawable.ico_material_txt;
    }

    @Override
    public int getFileTypeInt() {
        return FILE_TYPE_TXT;
    }
}
