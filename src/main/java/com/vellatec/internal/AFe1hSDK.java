/*
 * Holds a format template whose two %s slots String.format fills.
 */
package com.vellatec.internal;

public final class AFe1hSDK {
    public static String AFInAppEventParameterName = "https://%sapp.%s";
}
