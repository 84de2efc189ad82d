package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Locale;

/**
 * Sorts a URI by where it opens (OperaSheet's primary action): 1 a web page, 2 a page of the
 * browser itself, 4 another app, 8 a local resource; 0 when nothing opens it. 2, 4 and 8 are
 * opened at once; a web page gets the sheet first.
 */
public final class UriClassifier {
    public static final int NONE = 0;
    public static final int WEB = 1;
    public static final int INTERNAL = 2;
    public static final int EXTERNAL = 4;
    public static final int LOCAL = 8;

    private UriClassifier() {
    }

    public static int classify(Uri uri, Context context) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return NONE;
        }
        switch (scheme.toLowerCase(Locale.US)) {
            case "http":
            case "https":
                return WEB;
            case "opera":
            case "about":
            case "chrome":
                return INTERNAL;
            case "file":
            case "content":
            case "data":
                return LOCAL;
            default:
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                PackageManager pm = context.getPackageManager();
                return pm.resolveActivity(intent, 0) != null ? EXTERNAL : NONE;
        }
    }
}
