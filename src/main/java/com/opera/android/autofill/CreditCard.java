package com.opera.android.autofill;

import org.chromium.base.annotations.CalledByNative;

/**
 * An autofill credit card as the native personal data manager holds it. The number itself stays
 * native; label is the shown (obfuscated) number, network the card's issuer network ("visa",
 * "amex", ...), iconId its issuer icon, billingAddressId the guid of its billing address.
 */
public class CreditCard implements AutofillItem {
    public final String guid;
    public final String name;
    public final String label;
    public final String month;
    public final String year;
    public final String network;
    public final int iconId;
    public final String billingAddressId;

    @CalledByNative
    public CreditCard(String guid, String name, String label, String month, String year,
            String network, int iconId, String billingAddressId) {
        this.guid = guid;
        this.name = name;
        this.label = label;
        this.month = month;
        this.year = year;
        this.network = network;
        this.iconId = iconId;
        this.billingAddressId = billingAddressId;
    }

    @CalledByNative
    public final String getGuid() {
        return guid;
    }

    @CalledByNative
    public final String getName() {
        return name;
    }

    @CalledByNative
    public final String getMonth() {
        return month;
    }

    @CalledByNative
    public final String getYear() {
        return year;
    }

    @CalledByNative
    public final String getBillingAddressId() {
        return billingAddressId;
    }
}
