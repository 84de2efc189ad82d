package unnamed;

import android.content.pm.ApplicationInfo;

/**
 * Brings up the browser engine's native side once per process: loaded, then prepared, then
 * finished (state 0, 1, 2). Load and prepare run under monitor. The engine here is the Java
 * stand-in (J.N), so there is no library file to map; loading records where the app's native
 * libraries live.
 */
public final class NativeLibraryLoader {
    public static final NativeLibraryLoader instance = new NativeLibraryLoader();

    public final Object monitor = new Object();
    public volatile boolean loaded;
    public volatile int state;
    public String libraryDir;

    public void load(ApplicationInfo applicationInfo) {
        synchronized (monitor) {
            if (loaded) {
                return;
            }
            libraryDir = applicationInfo.nativeLibraryDir;
            loaded = true;
        }
    }

    /** Readies the loaded engine; needs load first. */
    public void prepare() {
        synchronized (monitor) {
            if (!loaded) {
                throw new IllegalStateException("The native library is not loaded");
            }
            state = Math.max(state, 1);
        }
    }

    /** Marks the engine ready for use. */
    public void finish() {
        synchronized (monitor) {
            if (state < 1) {
                throw new IllegalStateException("The native library is not prepared");
            }
            state = 2;
        }
    }
}
