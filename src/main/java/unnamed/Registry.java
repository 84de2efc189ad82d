package unnamed;

/** A registry of named groups; an entry carries the info naming it (SwitchPredicate kind 1 matches entries by name). */
public final class Registry {
    private Registry() {
    }

    public static final class Group {
        private Group() {
        }

        public static final class Entry {
            public final Info info;

            public Entry(Info info) {
                this.info = info;
            }
        }

        /** What names an entry. */
        public static final class Info {
            public final String name;

            public Info(String name) {
                this.name = name;
            }
        }
    }
}
