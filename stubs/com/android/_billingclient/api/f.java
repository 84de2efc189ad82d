// Stand-in for the billing SDK: the billing results the client hands out.
package com.android._billingclient.api;

public final class f {
    /** Billing is not available on this device. */
    public static final c a = new c(3, "Billing service unavailable on device.");
    /** The call succeeded. */
    public static final c j = new c(0, "");
    /** The connection to the billing service is lost. */
    public static final c l = new c(-1, "Service connection is disconnected.");

    private f() {
    }
}
