/*
 * Generic wrapper for API responses that Gson fills from the Status, Message and Data keys. It
 * also offers static factories for building failure results on the client side.
 */
package com.cylavik.eq.student.model.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 接口返回结果（ApiRequest使用），与ApiResultModel相同的JSON结构
 */
public class ApiResult<T> implements Serializable {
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

    /**
     * Leaves result null; it is filled only by Gson or by setResult.
     */
    public ApiResult(int status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Client-side failure with status -1 and a fixed network-error message, typed to any T, and
     * with a null result.
     */
    public static <T> ApiResult<T> error() {
        return new ApiResult<>(-1, "网络异常，请检查你的网络连接是否正常，或反馈给相关人员！");
    }

    /**
     * Same status -1 as error(), but the caller supplies the message.
     */
    public static <T> ApiResult<T> error(String message) {
        return new ApiResult<>(-1, message);
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
