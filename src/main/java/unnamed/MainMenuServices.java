package unnamed;

import com.opera.android.LifecycleBinder;
import com.opera.android.feature_tracking.FeatureUsageTracker;
import com.opera.android.nightmode.NightModeScheduler;
import com.opera.android.settings.SettingsManager;
import com.opera.android.ui.DialogQueue;
import com.opera.android.vpn.VpnController;

/**
 * What the main menu's toggles and settings rows work with. The browser sets these when it opens
 * the menu.
 */
public class MainMenuServices {
    public SettingsManager settingsManager;
    public VpnController vpnController;
    public DialogQueue dialogHost;
    public FeatureUsageTracker featureUsageTracker;
    public NightModeScheduler nightModeScheduler;
    public boolean adBlockAvailable;
    public BrowserEventSink eventReporter;
    public LifecycleBinder binder;
    /** The browser's navigator (a BrowserNavigator). */
    public Object navigator;
}
