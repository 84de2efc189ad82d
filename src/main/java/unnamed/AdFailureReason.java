package unnamed;

/** Why no ad was shown in a slot. */
public enum AdFailureReason {
    EXPIRED,
    LOADING,
    NO_FILL
}
