/*
 * Wraps a server reply as a status code, a message and a generic payload, with Gson mapping the
 * JSON keys Status, Message and Data onto the fields. The static helpers build replies locally
 * with the same codes, so callers can handle local failures and server replies the same way.
 */
package com.cylavik.eq.student.model.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResultModel<T> implements Serializable {
    /**
     * 接口请求结果状态码
     * 1.成功；-1.异常
     */
    @SerializedName("Status")
    private int status;

    /**
     * 说明文本
     */
    @SerializedName("Message")
    private String message;

    /**
     * 数据实体类
     */
    @SerializedName("Data")
    private T result;

    public ApiResultModel(int status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Builds status 1 with a fixed message and then sets the payload, so result is whatever was
     * passed, including null.
     */
    public static <T> ApiResultModel SuccessResult(T data) {
        ApiResultModel apiResultModel = new ApiResultModel(1, "成功！");
        apiResultModel.setResult(data);
        return apiResultModel;
    }

    /**
     * Uses status -1 with a fixed network-failure message and leaves result null.
     */
    public static ApiResultModel ErrorResult() {
        return new ApiResultModel(-1, "网络异常，请检查你的网络连接是否正常，或反馈给相关人员！");
    }

    /**
     * 需要传递返回信息
     */
    public static ApiResultModel ErrorResult(String message) {
        return new ApiResultModel(-1, message);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
