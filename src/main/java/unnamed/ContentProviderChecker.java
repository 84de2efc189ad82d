package unnamed;

import android.content.Context;
import android.net.Uri;

/** Whether a flag content provider can be read (PhenotypeFlag reads it through ContentProviderFlagLoader only then). */
public final class ContentProviderChecker {
    private ContentProviderChecker() {
    }

    /** The provider of the URI's authority is installed. */
    public static boolean canAccess(Uri uri, Context context) {
        String authority = uri.getAuthority();
        return authority != null && context.getPackageManager().resolveContentProvider(authority, 0) != null;
    }
}
