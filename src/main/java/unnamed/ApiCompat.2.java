package unnamed;

import android.app.job.JobInfo;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

/**
 * These calls exist only from API 28 on, so callers must check the level first.
 */
public final class ApiCompat
{
    public static float getUrlConfidence( TextLinks.TextLink textLink )
    {
        return textLink.getConfidenceScore( TextClassifier.TYPE_URL );
    }

    public static void markImportantWhileForeground( JobInfo.Builder builder )
    {
        builder.setImportantWhileForeground( true );
    }
}
