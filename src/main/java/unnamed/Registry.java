package unnamed;

import java.util.HashMap;

/**
 * One shared static HashMap with no locking. Callers on more than one thread must synchronize
 * access themselves.
 */
public abstract class Registry {
    public static final HashMap cache = new HashMap<>();

    /** A named group of the registry; an entry carries the info naming it (SwitchPredicate kind 1 matches entries by name). */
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
