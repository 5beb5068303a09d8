/*
 * Pairs an Id with a Binary value held as a String. Gson fills both, and the getters return them
 * unchanged.
 */
package com.dorritro.cashless.visitor.config.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaEntity implements Serializable {
    @SerializedName("Binary")
    private String binary;
    @SerializedName("Id")
    private String id;

    public String getBinary() {
        return this.binary;
    }

    public String getId() {
        return this.id;
    }
}
