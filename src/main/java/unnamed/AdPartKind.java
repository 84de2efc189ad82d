package unnamed;

/**
 * The kind of an ad part (NativeAdData.AdUnit.kind): the ad itself, or a bumper shown around it
 * (NewsFetcher drops the items a listener waits for unless their first part is a bumper).
 */
public enum AdPartKind {
    MAIN,
    BUMPER
}
