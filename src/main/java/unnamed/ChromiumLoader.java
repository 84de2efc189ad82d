package unnamed;

import android.content.Context;

import com.opera.android.LibraryBootstrap;

/**
 * Readies the application as its base context is attached: installs the split modules (the
 * activities' SplitCompat.installActivity needs it first); the context is the one the engine uses,
 * and with startNow the engine library starts loading at once rather than when the first browser
 * view asks for it.
 */
public final class ChromiumLoader {
    public static Context context;

    private ChromiumLoader() {
    }

    public static void init(Context appContext, boolean startNow) {
        context = appContext;
        com.google.android.play.core.splitcompat.SplitCompat.install(appContext);
        if (startNow) {
            LibraryBootstrap.ensureLoaded(appContext, null);
        }
    }
}
