/*
 * Describes one answer option of a choice question: its option number, text, correctness flag and
 * image references, plus a selected flag that the question model sets when it loads an answer and
 * reads when it rebuilds one. The option's image list is built lazily from the pipe-separated name
 * string and the folder path, then cached.
 */
package com.cylavik.eq.student.model.feature.online_teaching;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.support.gallery.ImageModel;
import com.cylavik.eq.student.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OTOptionModel implements Serializable {
    /**
     * 试题ID
     */
    private int QuestionID;
    /**
     * 选项编号，如A、B、C、D、E
     */
    private String OptionNo;
    /**
     * 选项说明
     */
    private String OptionText;
    /**
     * 备注
     */
    private String Remark;
    /**
     * 是否为正确选项，1为正确
     */
    private int Answer;
    /**
     * 选项图片的服务器文件夹
     */
    private String OptionFolderPath;
    /**
     * 选项图片名称，多个以“|”分隔
     */
    private String OptionImageNames;
    /**
     * 选项图片列表
     */
    private List<ImageModel> optionImageList;

    /**
     * 是否选中
     */
    private boolean selected;

    public int getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(int questionID) {
        QuestionID = questionID;
    }

    public String getOptionNo() {
        return OptionNo;
    }

    public void setOptionNo(String optionNo) {
        OptionNo = optionNo;
    }

    public String getOptionText() {
        return OptionText;
    }

    public void setOptionText(String optionText) {
        OptionText = optionText;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getAnswer() {
        return Answer;
    }

    public void setAnswer(int answer) {
        Answer = answer;
    }

    public String getOptionFolderPath() {
        return OptionFolderPath;
    }

    public void setOptionFolderPath(String optionFolderPath) {
        OptionFolderPath = optionFolderPath;
    }

    public String getOptionImageNames() {
        return OptionImageNames;
    }

    public void setOptionImageNames(String optionImageNames) {
        OptionImageNames = optionImageNames;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The list is built on the first call and cached, so later changes to OptionImageNames or
     * OptionFolderPath are not reflected. An empty name string gives an empty list rather than
     * null.
     */
    public List<ImageModel> getOptionImageList() {
        if (optionImageList == null) {
            optionImageList = new ArrayList<>();
            if (StringUtil.isStringNotEmpty(OptionImageNames)) {
                // Each full path is App.getFileUploadPath() plus the option folder plus the file
                // name. For example, names "a.png|b.png" give two images numbered 1 and 2, at
                // folder+"a.png" and folder+"b.png".
                String folderPath = App.getFileUploadPath() + OptionFolderPath;
                List<String> fileNameList = StringUtil.split(OptionImageNames, "\\|");
                for (int i = 0; i < fileNameList.size(); i++) {
                    String fileName = fileNameList.get(i);
                    optionImageList.add(new ImageModel(i + 1, fileName, null, folderPath + fileName));
                }
            }
        }
        return optionImageList;
    }



    /**
     * Only the value 1 marks a correct option; every other Answer value counts as wrong.
     */
    public boolean isRight() {
        return Answer == 1;
    }
}
