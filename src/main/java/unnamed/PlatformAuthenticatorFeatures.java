/*
 * Declares Google Play services Feature descriptors, each at version 1, with one of them kept as a
 * constant.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class PlatformAuthenticatorFeatures {
    public static final Feature PLATFORM_AUTHENTICATOR_FEATURE = new Feature("is_user_verifying_platform_authenticator_available", 1L);

    static {
        new Feature("is_user_verifying_platform_authenticator_available_for_credential", 1L);
        new Feature("zero_party_api_sign", 1L);
        new Feature("zero_party_api_register", 1L);
    }
}
