package org.chromium.content.browser.sms;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class SmsProviderGms {
}
