/*
 * Gets the app's PackageInfoCache, keeps it in settings, and registers on it a
 * SettingsObserverListener built over this helper, so that listener can reach the callbacks list
 * and cachedValue held here.
 */
package unnamed;

import com.opera.android.OperaApplication;
import com.opera.api.Callback;

import java.util.ArrayList;

public final class SettingsObserverHelper {
    public final ArrayList<Callback<Boolean>> callbacks = new ArrayList<>();
    public Boolean cachedValue;
    public final PackageInfoCache settings;

    public SettingsObserverHelper(OperaApplication operaApplication) {
        SettingsObserverListener listener = new SettingsObserverListener(this);
        PackageInfoCache packageInfoCache = PackageInfoCache.get(operaApplication);
        this.settings = packageInfoCache;
        packageInfoCache.addListener(listener);
    }
}
