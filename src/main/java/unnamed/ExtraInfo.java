package unnamed;

/** An extra entry of an ad creative (NativeAdData.AdCreative.extras); no caller reads one. */
public final class ExtraInfo {
}
