/*
 * Collects the parts of a login result: a user profile, a list of FunctionModel trees, a
 * TokenModel with the access and refresh tokens, and a ticket string. Each is null until set, so
 * callers should check before use.
 */
package com.cylavik.eq.student.model.base;

import com.cylavik.eq.student.model.assist.TokenModel;

import java.io.Serializable;
import java.util.List;

public class LoginResultModel implements Serializable {
    private UserModel userInfo;
    private List<FunctionModel> functionList;
    /**
     * Both tokens inside can be checked with VerifyTokenModel.isExpired before they are reused.
     */
    private TokenModel verifyToken;
    private String ticket;

    public UserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserModel userInfo) {
        this.userInfo = userInfo;
    }

    public List<FunctionModel> getFunctionList() {
        return functionList;
    }

    public void setFunctionList(List<FunctionModel> functionList) {
        this.functionList = functionList;
    }

    public TokenModel getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(TokenModel verifyToken) {
        this.verifyToken = verifyToken;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
