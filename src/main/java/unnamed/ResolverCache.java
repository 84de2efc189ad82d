package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * The activity the system picks to open a web link, looked up once: what an explicit VIEW intent
 * is compared with to tell a link meant for the default browser. matchAll also counts activities
 * that don't take the DEFAULT category.
 */
public final class ResolverCache {
    /** The android.content.pm.ResolveInfo found, or null when no activity opens web links. */
    public final Object resolveInfo;

    public ResolverCache(Context context, boolean matchAll) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        int flags = matchAll ? PackageManager.MATCH_ALL : PackageManager.MATCH_DEFAULT_ONLY;
        this.resolveInfo = context.getPackageManager().resolveActivity(intent, flags);
    }
}
