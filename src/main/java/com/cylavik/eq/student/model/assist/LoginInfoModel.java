/*
 * Wraps the login response for local storage by copying its fields, and exposes a null-tolerant
 * user ID.
 */
package com.cylavik.eq.student.model.assist;

import com.cylavik.eq.student.model.base.LoginResultModel;

/**
 * 本地保存的登录信息：登录接口返回的内容
 */
public class LoginInfoModel extends LoginResultModel {

    public LoginInfoModel() {
    }

    /**
     * Copies user info, function list, verify token and ticket from the response; any other fields
     * of loginResult are not copied.
     */
    public LoginInfoModel(LoginResultModel loginResult) {
        setUserInfo(loginResult.getUserInfo());
        setFunctionList(loginResult.getFunctionList());
        setVerifyToken(loginResult.getVerifyToken());
        setTicket(loginResult.getTicket());
    }

    public int getUserID() {
        // Returns 0 when no user info is stored, so callers get 0 rather than a
        // NullPointerException.
        return getUserInfo() == null ? 0 : getUserInfo().getUserID();
    }
}
