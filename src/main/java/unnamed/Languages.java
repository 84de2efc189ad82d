package unnamed;

/** Languages a user can pick, each by its language code. */
public final class Languages {
    private Languages() {
    }

    /** One language; two with the same code are the same language. */
    public static final class Language {
        public final String code;

        public Language(String code) {
            this.code = code;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Language && java.util.Objects.equals(code, ((Language) other).code);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hashCode(code);
        }
    }

    /** A language offered in the language chooser: its code (LocaleSource.setLocale takes it). */
    public static final class Entry {
        public final String code;

        public Entry(String code) {
            this.code = code;
        }
    }
}
