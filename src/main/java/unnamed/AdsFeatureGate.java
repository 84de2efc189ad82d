package unnamed;

/** Whether ads of a placement are switched on (AdProviderBase: a disabled placement is unavailable). */
public interface AdsFeatureGate {
    boolean isEnabled(AdNetwork placement);
}
