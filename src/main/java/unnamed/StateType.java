package unnamed;

/** What a row or a section holds: nothing yet, a title, a label, text, data, or nothing at all. */
public enum StateType {
    EMPTY,
    TEXT,
    ABSENT,
    TITLE,
    LABEL,
    LOADING,
    DATA
}
