/*
 * Groups an access token and a refresh token. Each is a VerifyTokenModel whose isExpired check
 * compares its own timestamp and lifetime against the clock, and either may be null until set.
 */
package com.cylavik.eq.student.model.assist;

import com.cylavik.eq.student.model.base.VerifyTokenModel;

import java.io.Serializable;

public class TokenModel implements Serializable {
    private VerifyTokenModel AccessToken;
    private VerifyTokenModel RefreshToken;

    public VerifyTokenModel getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(VerifyTokenModel accessToken) {
        AccessToken = accessToken;
    }

    public VerifyTokenModel getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(VerifyTokenModel refreshToken) {
        RefreshToken = refreshToken;
    }
}
