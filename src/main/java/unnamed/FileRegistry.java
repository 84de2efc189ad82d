package unnamed;

import java.io.File;

/**
 * Files known by id. The scanner checks entries' files and reports the ids of files that exist
 * but cannot be read (CallbackDispatcher4 kind 1).
 */
public final class FileRegistry {

    public static final class Entry {
        public final long id;
        public final File file;

        public Entry(long id, File file) {
            this.id = id;
            this.file = file;
        }
    }

    public static final class Scanner {
    }
}
