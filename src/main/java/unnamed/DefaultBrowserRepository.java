package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * What the system says about this app as the default browser, read from the package manager on
 * each call: which app a plain web link opens in, and whether this app can take such links.
 */
public final class DefaultBrowserRepository {
    public final Context context;

    /** The flag the application passes is not read. */
    public DefaultBrowserRepository(Context context, boolean flag) {
        this.context = context;
    }

    /** The app a plain web link opens in without asking, or null when the system would ask. */
    private String defaultPackage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        String packageName = info.activityInfo.packageName;
        // The system's chooser answers when no default is set.
        return "android".equals(packageName) ? null : packageName;
    }

    public final boolean isDefault() {
        return context.getPackageName().equals(defaultPackage());
    }

    /** Another app is the default: links open there and no chooser offers this app. */
    public final boolean isBlocked() {
        String packageName = defaultPackage();
        return packageName != null && !packageName.equals(context.getPackageName());
    }

    /** No activity of this app takes web links, so it cannot become the default. */
    public final boolean isDisabled() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setPackage(context.getPackageName());
        return context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** The automatic default-browser prompt has been shown (its counter in "default_browser"). */
    public final boolean wasPromptShown() {
        return context.getSharedPreferences("default_browser", 0).getInt("show_counter_auto", 0) > 0;
    }
}
