/*
 * Fixes defaultValue at zero and, when the class loads, constructs two SDK objects and discards
 * them.
 */
package unnamed;

public final class AdsSdkConstants {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new com.google.android.gms.common.api.Api.ClientKey<>();
        new ApiClientFactory2();
    }
}
