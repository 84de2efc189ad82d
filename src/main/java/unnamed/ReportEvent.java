package unnamed;

/**
 * Why a media player view was opened, reported with the opening (the mini player's expand button
 * opens the full player).
 */
public enum ReportEvent {
    EXPAND
}
