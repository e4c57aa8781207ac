/*
 * PDF file type: verify accepts paths ending in pdf, and it uses the PDF icon and the name "Pdf".
 * FileTypeHelper reuses the suffix list for its substring matching.
 */
package com.cylavik.eq.student.support.file_picker.file_type;

import com.cylavik.eq.student.R;

import java.util.ArrayList;
import java.util.List;

public class PdfFileType extends BaseFileType {
    static List<String> SUFFIX_LIST = new ArrayList<String>() {{
        add("pdf");
    }};

    @Override
    List<String> getSuffixList() {
        return SUFFIX_LIST;
    }

    @Override
    public int getFileIconResId() {
        return R.drawable.ico_material_pdf;
    }

    @Override
    public int getFileTypeInt() {
        return FILE_TYPE_PDF;
    }
}
