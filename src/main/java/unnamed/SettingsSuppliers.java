package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.UpgradePromotion;
import com.opera.android.utilities.MainThread;

/** Makes the application's settings-side services on first use, by kind. */
public final class SettingsSuppliers implements Provider4<Object> {
    public final OperaApplication app;
    public final int kind;

    public SettingsSuppliers(OperaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 2:
                // The user settings live behind the settings content provider, read through the
                // "user_settings" preferences.
                return new SettingsManager(new NestedScrollSettings(app, new SettingsObserver(app)), app,
                        app.commandLine, MainThread.executor);
            case 3:
                return new UpgradePromotion();
            default:
                throw new IllegalArgumentException("Unknown supplier kind " + kind);
        }
    }
}
