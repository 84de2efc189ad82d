package unnamed;

/**
 * STAND-IN for the Google Mobile Ads SDK's client registry (an outside SDK): the one instance that
 * holds the client manager.
 */
public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final AdClientManager clientManager = new AdClientManager();

    /** The ads client's API, as AdLoader2.Builder hands it to the loader builder's creator. */
    public final ClientApi clientApi = new ClientApi("ads");

    /** Makes an ad manager in this process (BannerAdCall's direct path); the stand-in SDK makes none. */
    public interface Creator {
        Object create(android.content.Context context, com.google.android.gms._ads.internal.client.zzq adSpec,
                String adUnitId, Object adapterSource, int kind);
    }

    public final Creator creator = (context, adSpec, adUnitId, adapterSource, kind) -> null;

    /** Notes that an ad call fell back to the lightweight stub; the stand-in keeps no record. */
    public static void recordFallback(android.content.Context context, String adType) {
    }
}
