/*
 * Callback pair for a quality switch: success passes the quality now in effect, failure a code and
 * message.
 */
package com.cylavik.eq.student.support.aliyun_vod.listener;

/**
 * 清晰度切换结果
 */
public interface OnChangeQualityListener {

    void onChangeQualitySuccess(String finalQuality);

    void onChangeQualityFail(int code, String msg);
}
