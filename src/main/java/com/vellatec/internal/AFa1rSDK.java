/*
 * Holder pairing a string with two Booleans, and the no-argument constructor leaves all three
 * null.
 */
package com.vellatec.internal;

public final class AFa1rSDK {
    Boolean values;
    public String AFKeystoreWrapper;
    public Boolean valueOf;

    public AFa1rSDK() {
    }

    public AFa1rSDK(String text, Boolean valueOf) {
        this.AFKeystoreWrapper = text;
        this.valueOf = valueOf;
    }
}
