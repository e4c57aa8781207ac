package com.cylavik.eq.student.support.json;

/**
 * 对于枚举必须实现该接口
 *
 */
public interface GsonEnum<E extends Enum<E> & GsonEnum<E>> {
    /**
     * 枚举对应的整数值
     *
     * @return Int
     */
    int getValue();
    /**
     * EnumSerializer never calls this; it only reads through getValue.
     */
    void setValue(int val);

    /**
     * 通过值获取枚举
     *
     * @param val 枚举的值
     * @return Enum
     */
    E valueOf(int val);
}
