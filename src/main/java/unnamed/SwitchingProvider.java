package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * A provider whose kind tells what it gives and the type of its source. Kind 3 (ComponentFactory,
 * for the privacy settings): whether safe browsing is available, that is whether the device has
 * the Play services its checks run on.
 */
public final class SwitchingProvider implements SafeBrowsingAvailability {
    public final Object source;
    public final int kind;

    public SwitchingProvider(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Boolean get() {
        ComponentFactory factory = (ComponentFactory) source;
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(factory.activity) == ConnectionResult.SUCCESS;
    }
}
