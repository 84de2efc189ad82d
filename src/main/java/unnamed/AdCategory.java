package unnamed;

/** How an ad presents itself, as reported with its events. */
public enum AdCategory {
    SMALL_IMAGE,
    LARGE_IMAGE,
    MULTI_IMAGE,
    NATIVE,
    TEXT,
    VIDEO,
    INTERSTITIAL,
    APP_INSTALL,
    CAROUSEL,
    SPLASH,
    OTHER
}
