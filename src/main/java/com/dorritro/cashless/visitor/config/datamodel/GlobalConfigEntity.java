/*
 * Holds the event-wide configuration that Gson fills from JSON, one field per @SerializedName key.
 * Settings that may be missing use Boolean and Integer wrappers, so an absent key reads back as
 * null rather than false or zero. The nested entity classes model the CreateAccount,
 * CardActivationMethods and PaymentMethods sections. The fields that point at them are typed with
 * the GlobalConfig subclasses from the logic package, so Gson builds those subclasses. Every
 * nested class implements Serializable, because Java serialization of the outer object also walks
 * these fields.
 */
package com.dorritro.cashless.visitor.config.datamodel;

import com.google.gson.annotations.SerializedName;
import com.dorritro.cashless.visitor.config.logic.GlobalConfig;
import com.dorritro.cashless.visitor.config.logic.LocationAttribute;
import com.dorritro.cashless.visitor.config.logic.LocationKind;

import java.io.Serializable;
import java.util.List;

public class GlobalConfigEntity implements Serializable {
    @SerializedName("ContactEmail")
    private String contactEmail;
    /**
     * Null when the key is absent, and unboxing it straight into a boolean then throws
     * NullPointerException.
     */
    @SerializedName("DonationEnabled")
    private Boolean donationEnabled;
    /**
     * Event and pre-sale dates stay the raw strings from JSON, and no format is parsed or checked
     * here.
     */
    @SerializedName("EventEndDate")
    private String eventEndDate;
    @SerializedName("EventInformationURL")
    private String eventInformationUrl;
    @SerializedName("EventStartDate")
    private String eventStartDate;
    @SerializedName("FAQURL")
    private String faqUrl;
    @SerializedName("LocalCurrency")
    private String localCurrency;
    /**
     * A missing key leaves the list null, not empty, so callers must check before iterating.
     */
    @SerializedName("LocationAttribute")
    private List<LocationAttribute> locationAttributes;
    @SerializedName("LocationKind")
    private List<LocationKind> locationKinds;
    /**
     * Limits are Integer, so a missing value stays null and must be checked before any comparison
     * or arithmetic.
     */
    @SerializedName("MaximumCardsPerUser")
    private Integer maximumCardsPerUser;
    @SerializedName("MaximumCreditsPerCard")
    private Integer maximumCreditsPerCard;
    @SerializedName("PreSalesEndDate")
    private String preSalesEndDate;
    @SerializedName("PreSalesStartDate")
    private String preSalesStartDate;
    @SerializedName("PurchasePolicy")
    private String purchasePolicy;
    @SerializedName("RefundEnabled")
    private Boolean refundEnabled;
    /**
     * Typed as the GlobalConfig subclass, so Gson instantiates that subclass for this section, and
     * the two fields below follow the same pattern.
     */
    @SerializedName("CreateAccount")
    private GlobalConfig.CreateAccount createAccount;
    @SerializedName("CardActivationMethods")
    private GlobalConfig.CardActivationMethods cardActivationMethods;
    @SerializedName("PaymentMethods")
    private GlobalConfig.PaymentMethods paymentMethods;
    @SerializedName("Locale")
    private String locale;

    public String getContactEmail() {
        return this.contactEmail;
    }

    public Boolean getDonationEnabled() {
        return this.donationEnabled;
    }

    public String getEventInformationUrl() {
        return this.eventInformationUrl;
    }

    public String getFaqUrl() {
        return this.faqUrl;
    }

    public String getLocalCurrency() {
        return this.localCurrency;
    }

    public List<LocationAttribute> getLocationAttributes() {
        return this.locationAttributes;
    }

    public List<LocationKind> getLocationKinds() {
        return this.locationKinds;
    }

    public Integer getMaximumCardsPerUser() {
        return this.maximumCardsPerUser;
    }

    public Integer getMaximumCreditsPerCard() {
        return this.maximumCreditsPerCard;
    }

    public String getPreSalesEndDate() {
        return this.preSalesEndDate;
    }

    public String getPreSalesStartDate() {
        return this.preSalesStartDate;
    }

    public String getPurchasePolicy() {
        return this.purchasePolicy;
    }

    public Boolean getRefundEnabled() {
        return this.refundEnabled;
    }

    /**
     * Groups the account-creation settings, and its three fields are again typed with the
     * subclasses nested in GlobalConfig.CreateAccount.
     */
    public static class CreateAccountEntity implements Serializable {
        @SerializedName("AccountDetails")
        private GlobalConfig.CreateAccount.AccountDetails accountDetails;
        @SerializedName("CheckEmail")
        private GlobalConfig.CreateAccount.CheckEmail checkEmail;
        @SerializedName("CreateEmail")
        private GlobalConfig.CreateAccount.CreateEmail createEmail;

        /**
         * One Boolean flag per profile field, keyed by the JSON names, and each stays null when
         * its key is missing.
         */
        public static class AccountDetailsEntity implements Serializable {
            @SerializedName("Address")
            private Boolean address;
            @SerializedName("BirthYear")
            private Boolean birthYear;
            @SerializedName("City")
            private Boolean city;
            @SerializedName("Country")
            private Boolean country;
            @SerializedName("Gender")
            private Boolean gender;
            @SerializedName("Name")
            private Boolean name;
            @SerializedName("Phone")
            private Boolean phone;
            @SerializedName("PostCode")
            private Boolean postCode;
        }

        /**
         * A Title and Text pair. CreateEmailEntity has the same shape but is its own type, so the
         * two sections deserialize into distinct classes.
         */
        public static class CheckEmailEntity implements Serializable {
            @SerializedName("Text")
            private String text;
            @SerializedName("Title")
            private String title;
        }

        public static class CreateEmailEntity implements Serializable {
            @SerializedName("Text")
            private String text;
            @SerializedName("Title")
            private String title;
        }
    }

    /**
     * Three Boolean switches under the keys NFC, QR and WalletPass, each null when its key is
     * absent.
     */
    public static class CardActivationMethodsEntity implements Serializable {
        @SerializedName("NFC")
        private Boolean nfc;
        @SerializedName("QR")
        private Boolean qr;
        @SerializedName("WalletPass")
        private Boolean walletPass;
    }

    /**
     * Two Boolean switches, one per payment-method key, each null when its key is absent.
     */
    public static class PaymentMethodsEntity implements Serializable {
        @SerializedName("ApplePay")
        private Boolean applePay;
        @SerializedName("MerchantWarrior")
        private Boolean merchantWarrior;
    }
}
