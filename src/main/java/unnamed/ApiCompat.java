/*
 * Holds version-dependent platform calls: one PendingIntent flag value chosen once at class load,
 * and two thin wrappers around text-classification and job-scheduling methods.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.os.Build;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

public final class ApiCompat {
    /**
     * FLAG_MUTABLE on API 31 and above, and also on API 30 preview builds whose codename is a
     * single letter from S to Z; 0 on every other build.
     */
    public static final int pendingIntentFlags;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean previewOfS = true;
        if (sdkInt >= Build.VERSION_CODES.S) {
            pendingIntentFlags = PendingIntent.FLAG_MUTABLE;
        } else {
            if (sdkInt < Build.VERSION_CODES.R) {
                previewOfS = false;
            } else {
                // Preview builds of API 31 report SDK 30 with a single-letter codename
                String codename = Build.VERSION.CODENAME;
                // Example: SDK 30 with codename "S" keeps previewOfS true and gives FLAG_MUTABLE,
                // while codename "REL" has length 3 and gives 0.
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    previewOfS = false;
                }
            }
            pendingIntentFlags = previewOfS ? PendingIntent.FLAG_MUTABLE : 0;
        }
    }

    public static float getUrlConfidence( TextLinks.TextLink textLink )
    {
        return textLink.getConfidenceScore( TextClassifier.TYPE_URL );
    }

    public static void markImportantWhileForeground( JobInfo.Builder builder )
    {
        builder.setImportantWhileForeground( true );
    }
}
