package unnamed;

import com.opera.android.settings.SettingsManager;

/** Whether a swipe gesture can be used with the given app layout and address bar position. */
public interface GestureAvailability {
    boolean isAvailable(SettingsManager.AppLayout appLayout, SettingsManager.AddressBarPosition addressBarPosition);
}
