package unnamed;

/** Where a page's translation stands; Translating carries its step (0-4). */
public abstract class TranslationState {
    public enum Type {
        ORIGINAL,
        TRANSLATING,
        TRANSLATED,
        FAILED
    }

    public final Type type;

    protected TranslationState(Type type) {
        this.type = type;
    }

    /** Whether the page shows its original text (the indicator sits under the source button). */
    public boolean showsOriginal() {
        return type != Type.TRANSLATED;
    }

    public static final class Original extends TranslationState {
        public Original() {
            super(Type.ORIGINAL);
        }
    }

    public static final class Translating extends TranslationState {
        public final int step;

        public Translating(int step) {
            super(Type.TRANSLATING);
            this.step = step;
        }
    }

    public static final class Translated extends TranslationState {
        public Translated() {
            super(Type.TRANSLATED);
        }
    }

    public static final class Failed extends TranslationState {
        public Failed() {
            super(Type.FAILED);
        }
    }
}
