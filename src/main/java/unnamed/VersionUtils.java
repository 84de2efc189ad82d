/*
 * Tests whether the device runs at least Android 13 or Android 12. Each test also counts preview
 * builds one API level lower whose codename sorts at or after the target name.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;

import java.util.Locale;

public final class VersionUtils
{

    public static boolean isAtLeastT()
    {
        int version = Build.VERSION.SDK_INT;

        // Example: SDK_INT 32 with codename "Tiramisu" gives true, and SDK_INT 32 on a release
        // build (codename "REL") gives false. The codename comparison is a case-insensitive string
        // ordering.
        return version >= Build.VERSION_CODES.TIRAMISU ||
                version >= Build.VERSION_CODES.S_V2
                        && (!"REL".equals(Build.VERSION.CODENAME) &&
                            (Build.VERSION.CODENAME.toUpperCase(Locale.ROOT)
                                    .compareTo("Tiramisu".toUpperCase(Locale.ROOT)) >= 0));
    }

    @Deprecated
    @SuppressLint("RestrictedApi")
    public static boolean isAtLeastS()
    {
        int version = Build.VERSION.SDK_INT;

        // Example: SDK_INT 30 with a preview codename "S" gives true, and SDK_INT 31 or above
        // gives true whatever the codename.
        return version >= Build.VERSION_CODES.S ||
                version >= Build.VERSION_CODES.R
                        && (!"REL".equals(Build.VERSION.CODENAME) && (
                                Build.VERSION.CODENAME.toUpperCase(Locale.ROOT)
                                        .compareTo("S".toUpperCase(Locale.ROOT)) >= 0));
    }

}
