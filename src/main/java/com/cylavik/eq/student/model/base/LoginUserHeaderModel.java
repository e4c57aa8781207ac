/*
 * Holds a user ID, user type, user name and platform as a serializable bean. The accessors copy
 * values in and out without checks, and the enum fields stay null until set.
 */
package com.cylavik.eq.student.model.base;

import com.cylavik.eq.student.model.enums.Platform;
import com.cylavik.eq.student.model.enums.UserType;

import java.io.Serializable;

public class LoginUserHeaderModel implements Serializable {
    private int UserID;
    private UserType UserType;
    private String UserName;
    private Platform Platform;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    /**
     * The enum type is spelled out in full because the field UserType has the same simple name.
     */
    public com.cylavik.eq.student.model.enums.UserType getUserType() {
        return UserType;
    }

    public void setUserType(com.cylavik.eq.student.model.enums.UserType userType) {
        UserType = userType;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public Platform getPlatform() {
        return Platform;
    }

    public void setPlatform(Platform platform) {
        Platform = platform;
    }
}
