package com.cylavik.eq.student.support.interfaces;

/**
 * 确认host监听事件
 *
 */

public interface OnConfirmHostAddressListener {
    /**
     * 当确定主机时触发
     * @param hostAddress 主机地址
     */
    void onConfirm(String hostAddress);
}
