package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Moves downloaded documents into a folder (DocumentMoveTask does the work off the main thread).
 */
public final class DocumentMover {
    public final Context context;

    public DocumentMover(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Where a document goes: a name in a directory, and whether a document of that name is to be used as it is. */
    public static final class Target {
        public final Uri directory;
        public final String name;
        public final boolean existing;

        public Target(Uri directory, String name, boolean existing) {
            this.directory = directory;
            this.name = name;
            this.existing = existing;
        }
    }

    /** Where the document ended up, and how: 1 moved or found there, 2 copied, 0 nothing written. */
    public static final class Result {
        public final Uri uri;
        public final int code;

        public Result(Uri uri, int code) {
            this.uri = uri;
            this.code = code;
        }
    }
}
