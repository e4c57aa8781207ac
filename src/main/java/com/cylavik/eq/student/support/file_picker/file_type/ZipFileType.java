/*
 * Archive file type accepting zip and rar endings, with the Zip icon and the name "Zip".
 * FileTypeHelper tests these suffixes last, as substrings.
 */
package com.cylavik.eq.student.support.file_picker.file_type;

import com.cylavik.eq.student.R;

import java.util.ArrayList;
import java.util.List;

public class ZipFileType extends BaseFileType {
    static List<String> SUFFIX_LIST = new ArrayList<String>() {{
        add("zip");
        add("rar");
    }};

    @Override
    List<String> getSuffixList() {
        return SUFFIX_LIST;
    }

    @Override
    public int getFileIconResId() {
        return R.drawable.ico_material_zip;
    }

    @Override
    public int getFileTypeInt() {
        return FILE_TYPE_ZIP;
    }
}
