/*
 * Picks a directory path: it returns the absolute path of dataDir/opera/etc when that exists as a
 * directory, and otherwise filesDir/ds, which is neither checked nor created.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.Callable;

public final class DataDirCallable implements Callable
{
    public final Context context;
    
    public DataDirCallable(final Context context) {
        super();
        this.context = context;
    }
    
    @Override
    public final Object call() throws Exception {
        final Context context = this.context;
        final File file = new File(new File(context.getApplicationInfo().dataDir, "opera"), "etc");
        if (file.isDirectory()) {
            return file.getAbsolutePath();
        }
        return new File(context.getFilesDir(), "ds").getAbsolutePath();
    }
}
