/*
 * When an activity is destroyed, prunes the ad manager's per-placement lists. An ad is removed if
 * it is ready to show, or if it is reloadable and tied to that activity, and onAdded is called on
 * each removed ad. Placements left empty are dropped from the map. If no kept ad is reloadable,
 * the manager's refreshTimer callbacks are unregistered and cleared. A refresh is scheduled only
 * if some ad was removed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.opera.android._ads.AdManager;
import com.opera.android._ads.Ad2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdsActivityCallbacks extends ActivityLifecycleAdapter {
    public final AdManager adsManager;

    public AdsActivityCallbacks(AdManager adManager) {
        this.adsManager = adManager;
    }

    @Override // unnamed.ActivityLifecycleAdapter
    public final void onActivityDestroyed(Activity activity) {
        AdManager adManager = this.adsManager;
        boolean anyRemoved = false;
        boolean reloadableLeft = false;
        Iterator it = adManager.adsByPlacement.entrySet().iterator();
        while (it.hasNext()) {
            List<Ad2> value = (List<Ad2>) ((Map.Entry) it.next()).getValue();
            Iterator<Ad2> it2 = value.iterator();
            while (it2.hasNext()) {
                Ad2 next = it2.next();
                // An ad is kept only when it is not ready and is either not reloadable or belongs
                // to a different activity.
                if (!next.isReadyToShow() && (!next.isReloadable() || next.getActivity() != activity)) {
                    // A kept reloadable ad must belong to another activity, so the timer is still
                    // needed for it.
                    if (!reloadableLeft && next.isReloadable()) {
                        reloadableLeft = true;
                    }
                    continue;
                }
                // Removing through the iterator keeps both loops valid while the lists change.
                it2.remove();
                next.onAdded();
                anyRemoved = true;
            }
            if (value.isEmpty()) {
                // The map is left holding only non-empty placement lists.
                it.remove();
            }
        }
        if (!reloadableLeft) {
            Application application = activity.getApplication();
            AdsActivityCallbacks refreshTimer = adManager.refreshTimer;
            if (refreshTimer != null) {
                // The timer is itself a set of lifecycle callbacks, so it is unregistered before
                // the field is nulled.
                application.unregisterActivityLifecycleCallbacks(refreshTimer);
                adManager.refreshTimer = null;
            }
        }
        // A refresh is scheduled at most once per destroyed activity, and only if something was
        // removed.
        if (anyRemoved) {
            adManager.scheduleRefresh();
        }
    }
}
