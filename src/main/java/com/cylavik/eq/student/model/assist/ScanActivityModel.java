/*
 * Generic Serializable holder for parsed QR content, where Type selects how the Data payload of
 * type T is read.
 */
package com.cylavik.eq.student.model.assist;

import com.cylavik.eq.student.model.enums.ScanActivityType;

import java.io.Serializable;

/**
 * 二维码内容：{Type, Data}
 */
public class ScanActivityModel<T> implements Serializable {
    /**
     * Capitalized field names match the JSON keys Type and Data, because Gson maps by field name
     * when no SerializedName is present.
     */
    private ScanActivityType Type;
    private T Data;

    public ScanActivityType getType() {
        return Type;
    }

    public T getData() {
        return Data;
    }
}
