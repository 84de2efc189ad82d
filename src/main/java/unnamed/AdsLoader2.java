/*
 * Binds at run time to an optional ad provider class whose name is fixed at construction.
 * Availability means that class can be loaded through AdsLoader2's class loader. The provider and
 * the view-holder factory come from static methods on that class, called through
 * MathUtils.invokeStatic. createProvider falls back to a NullAdsProvider when the class cannot be
 * loaded. createHolderFactory does not consult isAvailable and requires a non-null result.
 */
package unnamed;

import android.app.Activity;

import com.opera.android._ads.AdManager;

import java.util.Objects;

public abstract class AdsLoader2 {

    /**
     * Used both by the Class.forName check and by every invokeStatic call, so both depend on it
     * naming the same class.
     */
    public final String className;

    // Checks once whether the provider class can be loaded.
    public final ActivityWrapper availabilityCheck = new ActivityWrapper() {
        @Override
        public final Object create() {
            boolean available;
            try {
                // Passing false for initialize loads the class without running its static
                // initializers, so checking availability does not initialize the provider.
                Class.forName(className, false, AdsLoader2.class.getClassLoader());
                available = true;
            } catch (ClassNotFoundException exc) {
                available = false;
            }
            return available;
        }
    };

    public AdsLoader2(String className) {
        this.className = className;
    }

    public boolean isAvailable() {
        // Unboxes the Boolean that create returns, so it is true exactly when loading the class
        // succeeded.
        return (Boolean) availabilityCheck.get();
    }

    public final AdViewHolders.Factory createHolderFactory(boolean value) {
        Class[] types = {boolean.class};
        Object[] args = {value};
        AdViewHolders.Factory factory = (AdViewHolders.Factory) MathUtils.invokeStatic(this.className, "createViewHolderFactory", types, args);
        // A null result throws NullPointerException here instead of reaching the caller.
        Objects.requireNonNull(factory);
        return factory;
    }

    public final AdLoader3 createProvider(AdsLoader2.AdsConfig config) {
        // When the class is missing, callers get an inert provider and no reflective call is made.
        if (!this.isAvailable()) {
            return new NullAdsProvider();
        }
        Class[] types = {AdsConfig.class};
        Object[] args = {config};
        AdLoader3 provider = (AdLoader3) MathUtils.invokeStatic(this.className, "createAdsProvider", types, args);
        Objects.requireNonNull(provider);
        return provider;
    }

    /**
     * Bundles the ten values a provider is built from; createProvider hands it to
     * createAdsProvider as the single argument.
     */
    public static final class AdsConfig {
        public final Activity activity;
        public final AdSettings adSettings;
        public final String placementId;
        public final AdEventSink eventSink;
        public final UserInfo userInfo;
        public final ConsentState consent;
        public final AppClock clock;
        public final AdManager analytics;
        public final ZoomLevel config;
        public final AbstractAdsProvider.Listener listener;

        public AdsConfig(Activity activity, AdSettings adSettings, String placementId, AdEventSink eventSink, UserInfo userInfo, ConsentManager.State consent, AppClock clock, AdManager analytics, ZoomLevel config, AdsProviderListener listener) {
            this.activity = activity;
            this.adSettings = adSettings;
            this.placementId = placementId;
            this.eventSink = eventSink;
            this.userInfo = userInfo;
            this.consent = consent;
            this.clock = clock;
            this.analytics = analytics;
            this.config = config;
            this.listener = listener;
        }
    }
}
