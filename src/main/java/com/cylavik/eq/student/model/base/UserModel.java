/*
 * Holds one user's profile: ID, type, login name, Pwd, display name, number, photo, sex, phone, ID
 * card, email, IMEI, ssoAccount and ssoPwd. It is a serializable bean with plain accessors, so any
 * field may be null or 0 until set.
 */
package com.cylavik.eq.student.model.base;

import com.cylavik.eq.student.model.enums.Sex;
import com.cylavik.eq.student.model.enums.UserType;

import java.io.Serializable;

public class UserModel implements Serializable {
    private int UserID;
    private UserType UserType;
    private String LoginName;
    /**
     * Pwd and ssoPwd are ordinary String fields, not transient, so Java serialization of this
     * object writes them along with the rest.
     */
    private String Pwd;
    private String UserName;
    private String UserNum;
    private String Photo;
    private Sex Sex;
    private String Phone;
    private String IDCard;
    private String Email;
    private String PhoneIMEI;
    /**
     * These field names start lowercase, unlike the others, so with Gson's default naming they map
     * to the keys ssoAccount and ssoPwd.
     */
    private String ssoAccount;
    private String ssoPwd;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    /**
     * The enum name is written in full because the field UserType has the same simple name. The
     * same applies to Sex below.
     */
    public com.cylavik.eq.student.model.enums.UserType getUserType() {
        return UserType;
    }

    public void setUserType(com.cylavik.eq.student.model.enums.UserType userType) {
        UserType = userType;
    }

    public String getLoginName() {
        return LoginName;
    }

    public void setLoginName(String loginName) {
        LoginName = loginName;
    }

    public String getPwd() {
        return Pwd;
    }

    public void setPwd(String pwd) {
        Pwd = pwd;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserNum() {
        return UserNum;
    }

    public void setUserNum(String userNum) {
        UserNum = userNum;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public com.cylavik.eq.student.model.enums.Sex getSex() {
        return Sex;
    }

    public void setSex(com.cylavik.eq.student.model.enums.Sex sex) {
        Sex = sex;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getIDCard() {
        return IDCard;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field.
     */
    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhoneIMEI() {
        return PhoneIMEI;
    }

    public void setPhoneIMEI(String phoneIMEI) {
        PhoneIMEI = phoneIMEI;
    }

    public String getSsoAccount() {
        return ssoAccount;
    }

    public void setSsoAccount(String ssoAccount) {
        this.ssoAccount = ssoAccount;
    }

    public String getSsoPwd() {
        return ssoPwd;
    }

    public void setSsoPwd(String ssoPwd) {
        this.ssoPwd = ssoPwd;
    }
}
