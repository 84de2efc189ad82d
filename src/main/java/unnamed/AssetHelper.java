package unnamed;

import android.content.Context;

import java.io.File;

/** Where the app keeps the native programs it unpacks. */
public final class AssetHelper {
    private AssetHelper() {
    }

    /** The app's private directory for the program name, in its version's subdirectory. */
    public static File getLibraryDir(Context context, String name, String version) {
        File dir = new File(context.getDir(name, Context.MODE_PRIVATE), version);
        dir.mkdirs();
        return dir;
    }
}
