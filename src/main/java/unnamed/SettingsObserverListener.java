package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;

/**
 * The listener SettingsObserverHelper registers with the app's feature set (PackageInfoCache): once
 * the set is loaded it keeps the availability as the helper's cachedValue and hands it to the
 * callbacks queued meanwhile (ContinueOnBookingManager's availability).
 */
public final class SettingsObserverListener implements ContentCache.Listener {
    public final SettingsObserverHelper helper;

    public SettingsObserverListener(SettingsObserverHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onLoadStateChanged(boolean loaded) {
        Boolean value = Boolean.valueOf(loaded);
        helper.cachedValue = value;
        ArrayList<Callback<Boolean>> queued = new ArrayList<>(helper.callbacks);
        helper.callbacks.clear();
        for (Callback<Boolean> callback : queued) {
            callback.onResult2(value);
        }
    }
}
