/*
 * Wraps two split-APK calls: creating a context for a named split while a ScopedResource is held,
 * and reading the split names from ApplicationInfo.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.chromium.build.annotations.DoNotInline;

@DoNotInline
public class SplitContextCompat {
    public static Context createSplitContext(Context context, String splitName) throws PackageManager.NameNotFoundException {
        // The scope is closed on both paths. If closing fails during an exception, that failure is
        // attached as suppressed and the original exception is rethrown.
        ScopedResource scope = ScopedResource.acquire();
        Context splitContext;
        try {
            splitContext = context.createContextForSplit(splitName);
        } catch (Throwable e) {
            try {
                scope.close();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        scope.close();
        return splitContext;
    }

    public static String[] getSplitNames(ApplicationInfo applicationInfo) {
        return applicationInfo.splitNames;
    }
}
