package unnamed;

/** What the ads SDK knows about a URL it was given (AdxAdsProvider's stored missing URLs). */
public enum UrlStatus {
    /** The URL was reported missing and stays so until its stored expiry. */
    MISSING
}
