package unnamed;

/** Where an ad source stands in loading ads. */
public enum AdsLoadStatus {
    IDLE,
    LOADING,
    NOT_LOADING,
    NOT_READY,
    PAUSED,
    RATE_LIMITED,
    UNAVAILABLE,
    EMPTY
}
