package unnamed;

/**
 * Why a push message was dropped without being shown.
 */
public enum PushDropReason {
    DISABLED,
    REJECTED_URL,
    UNSUPPORTED_URL
}
