/*
 * Types of scanned QR content with codes 1 to 4. The three sign-in results take the consecutive
 * codes 2, 3 and 4.
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 扫码类型（EPSignResult、TASignResult、RASignResult须保持此顺序，供二分查找） */
public enum ScanActivityType implements GsonEnum<ScanActivityType> {
    未知(-99),
    LoginScanResult(1),
    EPSignResult(2),
    TASignResult(3),
    RASignResult(4);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    ScanActivityType(int value) {
        this.value = value;
    }

    /**
     * This lookup scans every constant one by one, so it does not itself depend on the declaration
     * order.
     */
    @Override
    public ScanActivityType valueOf(int value) {
        for (ScanActivityType e : ScanActivityType.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
