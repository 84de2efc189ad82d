package unnamed;

/** A media entry of an ad creative (NativeAdData.AdCreative.mediaList); no caller reads one. */
public final class MediaItem {
}
