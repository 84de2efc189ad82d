package unnamed;

import android.content.Context;

import com.opera.android.utilities.AdvertisingInfoProvider;

/**
 * The identifiers app-event reports carry (RunnableTask's app indexing report,
 * AutoEventSetupTask): the device's advertising id, as the app knows it through
 * AdvertisingInfoProvider.
 */
public final class AttributionIdentifiers {
    public static final Companion COMPANION = new Companion();

    public final String advertiserId;

    public AttributionIdentifiers(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    /** The advertising id, null when none is known or the user limits ad tracking. */
    public final String getAdvertiserId() {
        return advertiserId;
    }

    public static final class Companion {
        /** The identifiers known now (stored or fetched); the id is left out under limit-ad-tracking. */
        public final AttributionIdentifiers fetch(Context context) {
            String id = AdvertisingInfoProvider.limitAdTracking() ? null : AdvertisingInfoProvider.getAdvertisingId();
            return new AttributionIdentifiers(id);
        }
    }
}
