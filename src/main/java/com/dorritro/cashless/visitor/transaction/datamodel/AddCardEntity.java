/*
 * Describes an HTTP request that Gson fills from JSON: a URL, a method, a content type, a headers
 * string and a card payload. The payload field is typed as AddCard.Payload from the logic package,
 * so Gson builds that subclass of PayloadEntity. Card number, name, expiry and CSC are set through
 * setters. accessToken, method and verifyCard have no setters and are filled only by
 * deserialization.
 */
package com.dorritro.cashless.visitor.transaction.datamodel;

import com.google.gson.annotations.SerializedName;
import com.dorritro.cashless.visitor.transaction.logic.AddCard;

import java.io.Serializable;

public class AddCardEntity implements Serializable {
    @SerializedName("ContentType")
    private String contentType;
    /**
     * Headers arrive as one String, not a map, and getHttpHeaders returns it unparsed.
     */
    @SerializedName("HTTPHeaders")
    private String httpHeaders;
    @SerializedName("Method")
    private String method;
    @SerializedName("Payload")
    private AddCard.Payload payload;
    @SerializedName("URL")
    private String url;

    public String getHttpHeaders() {
        return this.httpHeaders;
    }

    public AddCard.Payload getPayload() {
        return this.payload;
    }

    public String getUrl() {
        return this.url;
    }

    public static class PayloadEntity implements Serializable {
        @SerializedName("accessToken")
        private String accessToken;
        /**
         * Expiry month and year are Strings, so a value such as 05 keeps its leading zero.
         */
        @SerializedName("cardExpiryMonth")
        private String cardExpiryMonth;
        @SerializedName("cardExpiryYear")
        private String cardExpiryYear;
        @SerializedName("cardName")
        private String cardName;
        @SerializedName("cardNumber")
        private String cardNumber;
        @SerializedName("method")
        private String method;
        @SerializedName("paymentCardCSC")
        private String paymentCardCsc;
        @SerializedName("verifyCard")
        private String verifyCard;

        public void setCardExpiryMonth(String cardExpiryMonth) {
            this.cardExpiryMonth = cardExpiryMonth;
        }

        public void setCardExpiryYear(String cardExpiryYear) {
            this.cardExpiryYear = cardExpiryYear;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setPaymentCardCsc(String paymentCardCsc) {
            this.paymentCardCsc = paymentCardCsc;
        }
    }
}
