package unnamed;

/** Why a native (or VAST) ad request failed. */
public enum AdError {
    /** No ad matched the request, or its answer could not be read. */
    NO_SUITABLE_AD,
    /** A VAST ad's video could not be downloaded. */
    VAST_FAILED_TO_DOWNLOAD_VIDEO
}
