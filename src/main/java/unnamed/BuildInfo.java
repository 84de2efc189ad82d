package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.opera.android.utilities.PackageUtils;

/**
 * How this build came onto the device, for the about page's updates row: the address of this
 * app's page at the store that installed it, which the row opens (ClickListenerE kind 13).
 */
public final class BuildInfo {
    public final Context context;

    private BuildInfo(Context context) {
        this.context = context;
    }

    public static BuildInfo from(Context context) {
        return new BuildInfo(context.getApplicationContext());
    }

    /** Read afresh on each call; installer is null when no store installed the app. */
    public Info getInfo() {
        String installer = PackageUtils.getInstallerPackageName(context);
        return new Info(TextUtils.isEmpty(installer) ? null : "market://details?id=" + context.getPackageName());
    }

    public static final class Info {
        /** The app's page at its installing store (a market: link), or null. */
        public final String installer;

        public Info(String installer) {
            this.installer = installer;
        }
    }
}
