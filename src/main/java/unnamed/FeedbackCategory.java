package unnamed;

/** What a feedback report is about, as the feedback form sends it. */
public enum FeedbackCategory {
    CRASH,
    UI,
    SLOW,
    FEATURE,
    COMPATIBILITY,
    OTHER
}
