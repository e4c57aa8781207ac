/*
 * Holds a key and a value, both strings and both null until set. It does not implement
 * Serializable.
 */
package com.cylavik.eq.student.model.base;

public class PromptMessageModel {//提示信息实体类
    private String MessageKey;
    private String MessageValue;

    public String getMessageKey() {
        return MessageKey;
    }

    public void setMessageKey(String messageKey) {
        MessageKey = messageKey;
    }

    public String getMessageValue() {
        return MessageValue;
    }

    public void setMessageValue(String messageValue) {
        MessageValue = messageValue;
    }
}
