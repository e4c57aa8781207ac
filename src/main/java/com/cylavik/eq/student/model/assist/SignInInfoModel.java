/*
 * Describes a sign-in by its terminal, a business type and a business ID string, as a serializable
 * bean. The enum fields stay null until set.
 */
package com.cylavik.eq.student.model.assist;

import com.cylavik.eq.student.model.enums.SignInBusinessType;
import com.cylavik.eq.student.model.enums.SignInTerminal;

import java.io.Serializable;

public class SignInInfoModel implements Serializable {
    private SignInTerminal Terminal;

    public SignInTerminal getTerminal() {
        return Terminal;
    }

    public void setTerminal(SignInTerminal terminal) {
        Terminal = terminal;
    }

    public SignInBusinessType getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(SignInBusinessType businessType) {
        BusinessType = businessType;
    }

    public String getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(String businessID) {
        BusinessID = businessID;
    }

    /**
     * These fields are declared after the accessors. Field order has no effect on the getters and
     * setters above.
     */
    private SignInBusinessType BusinessType;
    private String BusinessID;

}
