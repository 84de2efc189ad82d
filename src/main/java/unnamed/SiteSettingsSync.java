package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The suggested sites' two settings flags and the last update sent for them (SuggestedSitesManager
 * .settings; UiTaskRunner kind 3 posts a SettingsUpdate when either flag is on).
 */
public final class SiteSettingsSync {
    /** One boolean setting, off until set. */
    public static final class Flag {
        public volatile boolean value;

        public Boolean get() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }

    public final Flag primaryEnabled = new Flag();
    public final Flag secondaryEnabled = new Flag();
    /** The flags of the last update that ran; null before any. */
    public volatile Boolean sentPrimary;
    public volatile Boolean sentSecondary;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Runs the update on the main thread. */
    public void post(Runnable update) {
        handler.post(update);
    }
}
