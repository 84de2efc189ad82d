package unnamed;

/**
 * Picks one of a set of tag buttons (TagClickListener is each button's click listener; the button's
 * view tag holds its Tag). A click is taken only while the picker is unlocked, ready and not
 * finishing; then it keeps the clicked tag as the selection and applies it.
 */
public class TagPicker {
    /** A tag a button stands for. */
    public static class Tag {
    }

    public boolean locked;
    public boolean finishing;
    public boolean ready = true;
    public Tag selectedTag;

    public boolean isReady() {
        return ready;
    }

    /** Applies the selected tag; the picker itself keeps only the selection. */
    public void applySelection() {
    }
}
