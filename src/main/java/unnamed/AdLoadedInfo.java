package unnamed;

/** What the ads settings manager is told with onAdLoaded; the stand-in manager ignores it. */
public final class AdLoadedInfo {
}
