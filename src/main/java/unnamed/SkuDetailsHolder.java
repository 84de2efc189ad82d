/*
 * Holds one billing SkuDetails object exactly as it was given.
 */
package unnamed;

import com.android._billingclient.api.SkuDetails;

public final class SkuDetailsHolder {
    public final SkuDetails details;

    public SkuDetailsHolder(SkuDetails details) {
        this.details = details;
    }
}
