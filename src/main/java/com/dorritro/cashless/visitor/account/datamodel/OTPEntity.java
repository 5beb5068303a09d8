/*
 * Holds only a username, which is set through its setter and mapped to the JSON key Username.
 */
package com.dorritro.cashless.visitor.account.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OTPEntity implements Serializable {
    @SerializedName("Username")
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
