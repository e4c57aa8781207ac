/*
 * How a feature is implemented: native (1), embedded MVC page (2) or embedded Vue page (3).
 */
package com.cylavik.eq.student.model.enums;

import com.cylavik.eq.student.support.json.GsonEnum;

/** 实现方式 */
public enum ImplementWay implements GsonEnum<ImplementWay> {
    未知(-99),
    原生APP(1),
    嵌套Mvc网页(2),
    嵌套Vue网页(3);

    private int value;

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    ImplementWay(int value) {
        this.value = value;
    }

    /**
     * A code outside 1 to 3 gives 未知 (-99).
     */
    @Override
    public ImplementWay valueOf(int value) {
        for (ImplementWay e : ImplementWay.values()) {
            if (value == e.value) {
                return e;
            }
        }

        return 未知;
    }
}
