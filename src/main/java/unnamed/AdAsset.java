package unnamed;

/** The native asset of an ad item: its own identifier, which keys the ad when present (AdxNativeAd.key). */
public final class AdAsset {
    public final String identifier;

    public AdAsset(String identifier) {
        this.identifier = identifier;
    }
}
