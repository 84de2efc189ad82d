package unnamed;

/** A direction focus moves in among the suggestions: up, down, back or forward. */
public enum FocusDirection {
    Up,
    Down,
    Back,
    Forward;

    /** Down and forward move towards later entries. */
    public boolean isForward() {
        return this == Down || this == Forward;
    }
}
