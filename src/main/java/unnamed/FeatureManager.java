package unnamed;

/**
 * Stands in for the social SDK's feature gate (its server-sent gatekeepers decide which of the
 * SDK's own features run: crash and error reports, ANR reports, thread checks, on-device event
 * processing, model downloads). That server cannot be reached from this build, so no gatekeeper
 * ever arrives and every feature stays off; a check answers its callback at once.
 */
public final class FeatureManager {
    public static final FeatureManager INSTANCE = new FeatureManager();

    /** The SDK features the gate decides on. */
    public enum Feature {
        CrashShield,
        ThreadCheck,
        CrashReport,
        ErrorReport,
        AnrReport,
        ModelRequest,
        OnDeviceEventProcessing
    }

    /** Told whether a checked feature is on. */
    public interface Callback {
        void onCompleted(boolean enabled);
    }

    private FeatureManager() {
    }

    /** Whether the gatekeepers turned the feature on; none were fetched, so it is off. */
    public static boolean isEnabled(Feature feature) {
        return false;
    }

    /** Tells the callback whether the feature is on. */
    public static void checkFeature(Callback callback, Feature feature) {
        callback.onCompleted(isEnabled(feature));
    }
}
