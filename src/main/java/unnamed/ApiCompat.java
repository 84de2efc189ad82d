package unnamed;

import android.app.job.JobInfo;
import android.os.Build;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

public final class ApiCompat {
    public static final int pendingIntentFlags;

    static {
        // The flag is set on API 31 and up, and on API 30 preview builds whose codename is S to Z.
        // Otherwise it is 0.
        int i = Build.VERSION.SDK_INT;
        boolean z = true;
        if (i >= 31) {
            pendingIntentFlags = 33554432;
        } else {
            if (i < 30) {
                z = false;
            } else {
                // Preview builds of API 31 report SDK 30 with a single-letter codename
                String str = Build.VERSION.CODENAME;
                if (str.length() != 1 || str.charAt(0) < 'S' || str.charAt(0) > 'Z') {
                    z = false;
                }
            }
            pendingIntentFlags = z ? 33554432 : 0;
        }
    }

    /**
     * These calls exist only from API 28 on, so callers must check the level first.
     */
    public static float getUrlConfidence( TextLinks.TextLink textLink )
    {
        return textLink.getConfidenceScore( TextClassifier.TYPE_URL );
    }

    public static void markImportantWhileForeground( JobInfo.Builder builder )
    {
        builder.setImportantWhileForeground( true );
    }
}
