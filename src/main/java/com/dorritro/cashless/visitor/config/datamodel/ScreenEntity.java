/*
 * One screen's content as Gson maps it: background, logo and main image values, title, text,
 * button text and a type. All of these are Strings returned exactly as read, and an absent key
 * leaves its getter returning null. Because type is a plain String rather than an enum, unexpected
 * values deserialize without error, and whoever reads it must handle them.
 */
package com.dorritro.cashless.visitor.config.datamodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScreenEntity implements Serializable {
    @SerializedName("BackgroundImage")
    private String backgroundImage;
    @SerializedName("ButtonText")
    private String buttonText;
    @SerializedName("LogoImage")
    private String logoImage;
    @SerializedName("MainImage")
    private String mainImage;
    @SerializedName("Text")
    private String text;
    @SerializedName("Title")
    private String title;
    @SerializedName("Type")
    private String type;

    public String getBackgroundImage() {
        return this.backgroundImage;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getLogoImage() {
        return this.logoImage;
    }

    public String getMainImage() {
        return this.mainImage;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }
}
