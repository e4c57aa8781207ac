/*
 * Spreadsheet file type: verify accepts paths ending in xls or xlsx, and it uses the Excel icon
 * and the name "Excel". FileTypeHelper also matches these suffixes as substrings.
 */
package com.cylavik.eq.student.support.file_picker.file_type;

import com.cylavik.eq.student.R;

import java.util.ArrayList;
import java.util.List;

public class ExcelFileType extends BaseFileType {
    static List<String> SUFFIX_LIST = new ArrayList<String>() {{
        add("xls");
        add("xlsx");
    }};

    @Override
    List<String> getSuffixList() {
        return SUFFIX_LIST;
    }

    @Override
    public int getFileIconResId() {
        return R.drawable.ico_material_excel;
    }

    @Override
    public int getFileTypeInt() {
        return FILE_TYPE_EXCEL;
    }
}
