/*
 * Carries a single WarningMessage string from JSON, returned as is, or null when the key is
 * absent.
 */
package com.dorritro.cashless.visitor.transaction.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreWithdrawalEntity implements Serializable {
    @SerializedName("WarningMessage")
    private String warningMessage;

    public String getWarningMessage() {
        return this.warningMessage;
    }
}
