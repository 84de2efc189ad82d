package unnamed;

/** Why a push notification was dropped. */
public enum ReportReason {
    UNSUPPORTED,
    INVALID_DATA
}
