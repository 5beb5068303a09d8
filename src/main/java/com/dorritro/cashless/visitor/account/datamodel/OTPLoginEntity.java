/*
 * Holds a login response that Gson fills from JSON and exposes through getters for the access
 * token, the refresh token and expiresIn. expiresIn is a primitive long, so a missing key leaves
 * it at 0 rather than null.
 */
package com.dorritro.cashless.visitor.account.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OTPLoginEntity implements Serializable {
    @SerializedName("AccessToken")
    private String accessToken;
    @SerializedName("Code")
    private String code;
    @SerializedName("ExpiresIn")
    private long expiresIn;
    @SerializedName("RefreshToken")
    private String refreshToken;
    @SerializedName("Username")
    private String username;

    public String getAccessToken() {
        return this.accessToken;
    }

    public long getExpiresIn() {
        return this.expiresIn;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }
}
