package unnamed;

import com.opera.android.AppsflyerInitializer;
import com.opera.android.feed.FeedCustomizeController;
import com.opera.android.settings.SettingsManager;

/**
 * A settings listener shared by several owners: the kind picks what a changed setting makes the
 * owner do, and the owner must have the type that kind casts it to.
 */
public final class ChangeRecord implements SettingChangeListener {
    public final Object owner;
    public final int kind;

    public ChangeRecord(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onSettingChanged(String key) {
        switch (kind) {
            case 0: {
                // Waits for the EULA; init then drops this listener.
                AppsflyerInitializer initializer = (AppsflyerInitializer) owner;
                if ("eula_accepted.gdpr".equals(key) && initializer.settings.isEulaAccepted()) {
                    initializer.initAppsFlyer();
                }
                return;
            }
            case 1: {
                // Turning the news feed off ends the session being tracked, unreported.
                SessionTracker tracker = (SessionTracker) owner;
                if (!tracker.settings.isNewsfeedEnabled()) {
                    tracker.settings.removeListener(this);
                    tracker.state = null;
                }
                return;
            }
            case 2:
                ((FeedCustomizeController) owner).updateState();
                return;
            case 4:
                // A stored preference changed: the settings manager tells its own listeners.
                ((SettingsManager) owner).notifyChanged(key);
                return;
            case 5:
                ((ProtectionSettingsPresenter) owner).refreshState();
                return;
            case 6:
                ((PrivacySettingsViewModel) owner).refreshState();
                return;
            default:
                throw new IllegalStateException("Unknown settings listener kind " + kind);
        }
    }
}
