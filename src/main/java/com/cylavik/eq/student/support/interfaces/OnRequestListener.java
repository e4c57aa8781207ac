package com.cylavik.eq.student.support.interfaces;

/**
 * 请求监听器
 *
 */

public interface OnRequestListener {

    /**
     * 请求成功时
     */
    void onSuccess();

    /**
     * 请求失败时
     *
     * @param errorCode    错误码
     * @param errorMessage 错误Message
     */
    void onFail(int errorCode, String errorMessage);
}
