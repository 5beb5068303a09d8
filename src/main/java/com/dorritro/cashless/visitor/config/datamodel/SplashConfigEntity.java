/*
 * Splash configuration that Gson fills from JSON. It holds the contact email, privacy statement,
 * purchase policy and terms as Strings, plus Media and Screen lists typed with the logic-package
 * subclasses. PreSaleSplash is a single Screen kept apart from the list. Absent keys leave fields
 * null, so the list getters can return null instead of an empty list.
 */
package com.dorritro.cashless.visitor.config.datamodel;

import com.google.gson.annotations.SerializedName;
import com.dorritro.cashless.visitor.config.logic.Media;
import com.dorritro.cashless.visitor.config.logic.Screen;

import java.io.Serializable;
import java.util.List;

public class SplashConfigEntity implements Serializable {
    @SerializedName("ContactEmail")
    private String contactEmail;
    @SerializedName("Media")
    private List<Media> media;
    @SerializedName("PrivacyStatement")
    private String privacyStatement;
    @SerializedName("PurchasePolicy")
    private String purchasePolicy;
    @SerializedName("PreSaleSplash")
    private Screen preSaleSplash;
    @SerializedName("Screen")
    private List<Screen> screens;
    @SerializedName("TermsAndConditions")
    private String termsAndConditions;

    public String getContactEmail() {
        return this.contactEmail;
    }

    public List<Media> getMedia() {
        return this.media;
    }

    public String getPrivacyStatement() {
        return this.privacyStatement;
    }

    public String getPurchasePolicy() {
        return this.purchasePolicy;
    }

    public List<Screen> getScreens() {
        return this.screens;
    }

    public String getTermsAndConditions() {
        return this.termsAndConditions;
    }
}
