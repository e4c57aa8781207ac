/*
 * Document file type accepting doc and docx endings, with the Word icon and the name "Word".
 * FileTypeHelper runs its check for this type after the Ppt check.
 */
package com.cylavik.eq.student.support.file_picker.file_type;

import com.cylavik.eq.student.R;

import java.util.ArrayList;
import java.util.List;

public class WordFileType extends BaseFileType {
    static List<String> SUFFIX_LIST = new ArrayList<String>() {{
        add("doc");
        add("docx");
    }};

    @Override
    List<String> getSuffixList() {
        return SUFFIX_LIST;
    }

    @Override
    public int getFileIconResId() {
        return R.drawable.ico_material_word;
    }

    @Override
    public int getFileTypeInt() {
        return FILE_TYPE_WORD;
    }
}
