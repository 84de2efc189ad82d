package unnamed;

/** The rule files a weights file serves (CallbackDispatcher loads each entry's file). */
public final class RuleSet {
    private RuleSet() {
    }

    /** One rule file: its name and version name the local file; url is where to fetch it (null: none). */
    public static final class RuleEntry {
        public final String name;
        public final int version;
        public final String url;

        public RuleEntry(String name, int version, String url) {
            this.name = name;
            this.version = version;
            this.url = url;
        }
    }
}
