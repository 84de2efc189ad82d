package unnamed;

/**
 * What the user did on a media player view, reported with it: the mini player's expand button
 * opens the full player, its play/pause button plays or pauses.
 */
public enum ReportEvent {
    EXPAND,
    PLAY,
    PAUSE
}
