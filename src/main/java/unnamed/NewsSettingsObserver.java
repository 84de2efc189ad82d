package unnamed;

import com.opera.android.firebase.NewsFcmRefreshController;
import com.opera.android.settings.SettingsManager;

/**
 * Keeps the news push channel in step with the news setting: registered on the settings when made,
 * it refreshes the controller's server state when "enable_newsfeed" changes. The owner removes
 * listener from settings when done.
 */
public final class NewsSettingsObserver {
    public final SettingsManager settings;
    public final SettingsListener listener;

    public NewsSettingsObserver(NewsFcmRefreshController controller, SettingsManager settings) {
        this.settings = settings;
        this.listener = key -> {
            if ("enable_newsfeed".equals(key)) {
                controller.refreshServerState();
            }
        };
        settings.addListener(listener);
    }
}
