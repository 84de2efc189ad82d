package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Temporary files in the app's cache directory.
 */
public final class TempFiles {
    private TempFiles() {
    }

    public static File createTempFile(Context context, String prefix, String suffix) throws IOException {
        return File.createTempFile(prefix, suffix, context.getCacheDir());
    }
}
