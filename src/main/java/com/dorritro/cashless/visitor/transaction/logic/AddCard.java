package com.dorritro.cashless.visitor.transaction.logic;

import com.dorritro.cashless.visitor.transaction.datamodel.AddCardEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Where and how to tokenize a new payment card: the middleware's address, its API version and the
 * payload to fill in.
 */
public class AddCard extends AddCardEntity {
    @SerializedName("ApiVersion")
    private String apiVersion;

    public String getApiVersion() {
        return this.apiVersion;
    }

    public static class Payload extends PayloadEntity {
    }
}
