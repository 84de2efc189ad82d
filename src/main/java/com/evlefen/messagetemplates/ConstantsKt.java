/*
 * Holds the shared "Primary Action" event name used by message templates.
 */
package com.evlefen.messagetemplates;

public final class ConstantsKt {
    public static final String PRIMARY_ACTION = "Primary Action";
}
