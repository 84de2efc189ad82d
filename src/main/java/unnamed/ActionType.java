package unnamed;

/** What the user did with a live score card, as reported. */
public enum ActionType {
    LINK_OPENED,
    SPONSOR_OPENED,
    VIEW_MORE_OPENED,
    OPTED_OUT,
    LEFT_WITHOUT_ACTION,
    /** The user switched the live score notifications off. */
    DISABLED,
    /** The user switched the live score notifications on. */
    ENABLED
}
