package unnamed;

/** What the user did in the live score view, as reported to its analytics: opened "view more". */
public enum LiveScoreEvent {
    OPEN_VIEW_MORE,
    VIEW_MORE
}
