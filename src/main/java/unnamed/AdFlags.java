/*
 * Holds three ad option flags copied from an AdOptions, where a null options gives all false, or
 * from a zzff, whose d, e and f fields are copied in that order.
 */
package unnamed;

import com.google.android.gms._ads.internal.client.zzff;

public final class AdFlags {

    public final boolean customControls;
    public final boolean videoEnabled;
    public final boolean muteEnabled;

    public AdFlags(AdOptions options) {
        this.videoEnabled = options != null && options.videoEnabled;
        this.muteEnabled = options != null && options.muteEnabled;
        this.customControls = options != null && options.customControls;
    }

    public AdFlags(zzff options) {
        this.videoEnabled = options.d;
        this.muteEnabled = options.e;
        this.customControls = options.f;
    }

    /**
     * False only when all three flags are off, as happens with a null AdOptions.
     */
    public final boolean hasAnyOption() {
        return this.videoEnabled || this.muteEnabled || this.customControls;
    }
}
