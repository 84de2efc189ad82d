package com.opera.android.browser.payments.ui;

/**
 * What a page's payment request asks of the payer besides the card: name, email, phone and a
 * shipping address.
 */
public final class PaymentOptions {
    public final boolean requestName;
    public final boolean requestEmail;
    public final boolean requestPhone;
    public final boolean requestShipping;

    public PaymentOptions(boolean requestName, boolean requestEmail, boolean requestPhone, boolean requestShipping) {
        this.requestName = requestName;
        this.requestEmail = requestEmail;
        this.requestPhone = requestPhone;
        this.requestShipping = requestShipping;
    }

    /** Any contact detail (name, email or phone) is asked for. */
    public final boolean hasAnyOption() {
        return requestName || requestEmail || requestPhone;
    }
}
