package unnamed;

import android.content.Context;

import com.opera.android.utilities.PackageUtils;

/** How this build came onto the device: the installing package (the about page's updates row). */
public final class BuildInfo {
    public final Context context;

    private BuildInfo(Context context) {
        this.context = context;
    }

    public static BuildInfo from(Context context) {
        return new BuildInfo(context.getApplicationContext());
    }

    /** Read afresh on each call; installer is null when the installer is unknown. */
    public Info getInfo() {
        return new Info(PackageUtils.getInstallerPackageName(context));
    }

    public static final class Info {
        public final String installer;

        public Info(String installer) {
            this.installer = installer;
        }
    }
}
