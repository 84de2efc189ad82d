package unnamed;

/** Why the user hid an ad, as reported. */
public enum AdFeedbackReason {
    NOT_RELEVANT,
    NOT_INTERESTED,
    INAPPROPRIATE,
    TOO_OFTEN
}
