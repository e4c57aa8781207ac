/*
 * Pairs a sign-in description with a long timestamp so both travel as one serializable object. The
 * nested model holds the terminal, the business type and the business ID.
 */
package com.cylavik.eq.student.model.assist;

import java.io.Serializable;

public class QrcodeSignInInfoModel implements Serializable {
    private long Timestamp;
    private SignInInfoModel SignInInfo;

    public long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public SignInInfoModel getSignInInfo() {
        return SignInInfo;
    }

    public void setSignInInfo(SignInInfoModel signInInfo) {
        SignInInfo = signInInfo;
    }
}
