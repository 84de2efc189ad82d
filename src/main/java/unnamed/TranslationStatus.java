package unnamed;

/**
 * Where a page translation stands. A State carries its code: 1 translating, 2 idle (the page as
 * it came), 3 requested, 4 still translating (the engine's second report), 5 translated. An Error
 * carries the failure code (1 and 6: network, others: the page could not be translated).
 */
public abstract class TranslationStatus {
    public final int code;

    TranslationStatus(int code) {
        this.code = code;
    }

    /** Asked for or under way. */
    public boolean isInProgress() {
        return false;
    }

    /** Translated, or failed. */
    public boolean isFinished() {
        return true;
    }

    /** The page is to be shown translated. */
    public boolean isTranslationRequired() {
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((TranslationStatus) o).code == this.code;
    }

    @Override
    public final int hashCode() {
        return getClass().hashCode() * 31 + this.code;
    }

    public static final class State extends TranslationStatus {
        public State(int code) {
            super(code);
        }

        @Override
        public boolean isInProgress() {
            return this.code == 1 || this.code == 3 || this.code == 4;
        }

        @Override
        public boolean isFinished() {
            return this.code == 5;
        }

        @Override
        public boolean isTranslationRequired() {
            return this.code != 2;
        }
    }

    public static final class Error extends TranslationStatus {
        public Error(int code) {
            super(code);
        }
    }
}
