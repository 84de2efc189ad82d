package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/** Where the app keeps its files. */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** The app's cache directory; throws when the system gives none. */
    public static File getCacheDir(Context context) throws IOException {
        File dir = context.getCacheDir();
        if (dir == null) {
            throw new IOException("no cache directory");
        }
        return dir;
    }
}
