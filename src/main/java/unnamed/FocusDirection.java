package unnamed;

/** A direction focus moves in among the suggestions: up, down, backward or forward. */
public enum FocusDirection {
    Up,
    Down,
    Backward,
    Forward;

    /** Down and forward move towards later entries. */
    public boolean isForward() {
        return this == Down || this == Forward;
    }
}
