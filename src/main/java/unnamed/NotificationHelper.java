package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.PackageUtils;

/**
 * The install's distribution: where the app came from (the system image, the Play Store or another
 * installer). Worked out on the first read and kept in preferences, so an update doesn't change it.
 */
public final class NotificationHelper {
    public final OperaApplication app;
    /** The distribution as referrer parameters (utm_source, utm_campaign, utm_medium). */
    public final LazyValue<Params> distributionParams = new LazyValue<>(this::readParams);
    /** Details shown beside the source on the referrer pages. */
    public final LazyValue<Info> info = new LazyValue<>(this::readInfo);

    public NotificationHelper(OperaApplication app) {
        this.app = app;
    }

    /** The distribution source name. */
    public String getValue() {
        return distributionParams.get().source;
    }

    /** The source as the referrer pages show it. */
    public String getStatus() {
        return getValue();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("distribution", Context.MODE_PRIVATE);
    }

    private Params readParams() {
        SharedPreferences prefs = prefs();
        if (!prefs.contains("source")) {
            String installer = PackageUtils.getInstallerPackageName(app);
            String source;
            String medium;
            if (PackageUtils.isPreinstalled(app)) {
                source = "preinstall";
                medium = "system";
            } else if ("com.android.vending".equals(installer)) {
                source = "google_play";
                medium = "store";
            } else {
                source = installer != null ? installer : "direct";
                medium = "sideload";
            }
            // The campaign is the version first installed.
            prefs.edit().putString("source", source).putString("medium", medium)
                    .putString("campaign", PackageUtils.getVersionName(app))
                    .putString("installer", installer).apply();
        }
        return new Params(prefs.getString("source", null), prefs.getString("campaign", null),
                prefs.getString("medium", null));
    }

    private Info readInfo() {
        distributionParams.get();
        return new Info(prefs().getString("installer", null));
    }

    public static final class Params {
        public final String source;
        public final String campaign;
        public final String medium;

        public Params(String source, String campaign, String medium) {
            this.source = source;
            this.campaign = campaign;
            this.medium = medium;
        }
    }

    public static final class Info {
        /** The package that installed the first version (null when the system image holds it). */
        public final String trial;

        public Info(String trial) {
            this.trial = trial;
        }
    }
}
