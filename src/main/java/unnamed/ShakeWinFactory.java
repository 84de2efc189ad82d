/*
 * Lazy value that builds a ShakeWinStateTracker from the application, settings manager and
 * PackageInfoCache captured at construction.
 */
package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.shakewin.ShakeWinStateTracker;

public final class ShakeWinFactory extends LazyValue {
    public final PackageInfoCache session;
    public final SettingsManager settings;
    public final Context context;

    public ShakeWinFactory(OperaApplication application, SettingsManager settingsManager, PackageInfoCache session) {
        // The application is kept only as a Context for the tracker.
        this.context = application;
        this.settings = settingsManager;
        this.session = session;
    }

    @Override
    public final Object create() {
        return new ShakeWinStateTracker(this.context, this.settings, this.session);
    }
}
