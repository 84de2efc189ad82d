package unnamed;

/**
 * A subtitle cue as it is built: its text and its text size with the size's type.
 */
public final class SubtitleCue {
    private SubtitleCue() {
    }

    public static final class Builder {
        public CharSequence text;
        public float textSize;
        public int textSizeType;
    }
}
