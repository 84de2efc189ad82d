package unnamed;

import android.content.Context;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * STAND-IN for the mobile ads SDK's remote creator of the settings service (an outside
 * SDK). No ads service is reachable here: load gives a service that starts nothing.
 */
public final class SettingsServiceLoader {
    public final AdClientManager manager;
    public final Context context;

    public SettingsServiceLoader(AdClientManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public final Object load(Context context, boolean remoteOnly) {
        return new AdsSettingsService() {
            @Override
            public void initialize() {
            }

            @Override
            public void attach(IObjectWrapper wrapper) {
            }

            @Override
            public void applyAppVolume() {
            }
        };
    }
}
