/*
 * Holds the token and integer user type from a QR-code login scan as a serializable pair of plain
 * fields, with no checks or conversion in the getters and setters.
 */
package com.cylavik.eq.student.model.feature.login;

import java.io.Serializable;

/**二维码登录
 */
public class LoginScanModel implements Serializable {
    //登录码-缓存
    private String qrToken;

    //登录类型-缓存
    private int qrUserType;

    public String getQrToken() {
        return qrToken;
    }

    public void setQrToken(String qrToken) {
        this.qrToken = qrToken;
    }

    public int getQrUserType() {
        return qrUserType;
    }

    public void setQrUserType(int qrUserType) {
        this.qrUserType = qrUserType;
    }

}
