package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/** Asks the package manager which activity would handle an intent. */
public final class IntentResolver {
    private IntentResolver() {
    }

    /** The best activity for intent with the given PackageManager flags, or null when none. */
    public static ResolveInfo resolve(Intent intent, int flags) {
        return AppContextHolder.context.getPackageManager().resolveActivity(intent, flags);
    }

    /** The default activity for intent, or null when none. */
    public static ResolveInfo resolve(Intent intent) {
        return resolve(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }
}
