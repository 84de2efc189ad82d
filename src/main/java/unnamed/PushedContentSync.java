package unnamed;

import com.opera.android.PushedContentHandler;
import com.opera.android.settings.SettingsManager;

/**
 * Fetches the pushed content again when a setting it is chosen by changes: the news feed being
 * switched on or off, or the news language and region.
 */
public final class PushedContentSync implements SettingsListener {
    public final PushedContentHandler handler;
    public final Dispatcher2 executor;
    public final SettingsManager settings;
    public final BrowserEventSink eventSink;

    public PushedContentSync(PushedContentHandler handler, Dispatcher2 executor, SettingsManager settings,
            BrowserEventSink eventSink) {
        this.handler = handler;
        this.executor = executor;
        this.settings = settings;
        this.eventSink = eventSink;
        settings.addListener(this);
    }

    @Override
    public void onSettingChanged(String key) {
        if ("enable_newsfeed".equals(key) || "recommendations_language_region".equals(key)) {
            handler.requestUpdate(true, null);
        }
    }
}
