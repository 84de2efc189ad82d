package org.chromium.content.browser.sms;

/** Stands in for the browser engine's SMS code receiver; the stand-in registers no receiver. */
public class SmsProviderGms {
    /** The registered broadcast receiver, or null. */
    public Object broadcastReceiver;
}
