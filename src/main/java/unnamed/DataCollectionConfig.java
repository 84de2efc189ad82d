/*
 * Decides once, in the constructor, whether data collection is enabled by default, and keeps the
 * answer in enabled. A boolean stored in a SharedPreferences file named after the persistent SDK
 * key takes priority. If that key is absent, the app's manifest meta-data is read through the
 * package manager. If neither has the key, the result is true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionConfig {
    public final Context context;
    public final ExecutorRegistrar settings;
    public final boolean enabled;

    public DataCollectionConfig(Context ctx, String persistentSdkKey, ExecutorRegistrar settings) {
        Object lock = ContextDrawables.LOCK;
        this.context = ContextDrawables.IMPL.wrap(ctx);
        // Each persistent SDK key gets its own preferences file, because the key is appended to a
        // fixed prefix; mode 0 is MODE_PRIVATE.
        SharedPreferences firebaseCommonSharedPref = this.context.getSharedPreferences("com.google.firebase.common.prefs:" + persistentSdkKey, 0);
        this.settings = settings;
        this.enabled = isSdkEnabled(firebaseCommonSharedPref);
    }

    private boolean isDefaultsPresent(SharedPreferences dataCollectionPrefences) {
        return dataCollectionPrefences.contains("firebase_data_collection_default_enabled");
    }

    private boolean isSdkEnabled(SharedPreferences dataCollectionPrefences) {
        boolean enabled;
        if (isDefaultsPresent(dataCollectionPrefences)) {
            // The fallback true is never used here, because contains was checked just before.
            enabled = dataCollectionPrefences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            enabled = isDisableReversed();
        }
        return enabled;
    }

    /**
     * Returns the manifest meta-data flag when it can be read. It falls back to true when the
     * package manager is null, the application info or its metaData is null, the key is absent, or
     * the package name is not found.
     */
    private boolean isDisableReversed() {
        boolean z;
        try {
            PackageManager pm = this.context.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null) {
                    BaseBundle metaData = appInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                        z = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        return z;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        z = true;
        return z;
    }
}
