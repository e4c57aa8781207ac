/*
 * Holds the parts of a signed request header: a user ID, a UaMd5 string, a nonce, a long timestamp
 * and a sign string. Nothing here computes or checks the sign, so the values only hang together if
 * whatever fills them sets them consistently.
 */
package com.cylavik.eq.student.model.base;

import java.io.Serializable;

public class SignTokenHeaderModel implements Serializable {
    private int Uid;
    private String UaMd5;
    private String Nonce;
    private long Timestamp;
    private String Sign;

    public int getUid() {
        return Uid;
    }

    public void setUid(int uid) {
        Uid = uid;
    }

    public String getUaMd5() {
        return UaMd5;
    }

    public void setUaMd5(String uaMd5) {
        UaMd5 = uaMd5;
    }

    public String getNonce() {
        return Nonce;
    }

    public void setNonce(String nonce) {
        Nonce = nonce;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(long timestamp) {
        Timestamp = timestamp;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }
}
