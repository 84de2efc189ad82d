package unnamed;

import android.content.Context;

/**
 * Starts the app's usage session once the startup status is read (AppStartupTracker). The
 * session is counted in the news data source; afterUpdate tells whether it follows the last
 * activity finishing.
 */
public final class SessionStarter {
    public static void start(Context context, Runnable onStarted, boolean afterUpdate) {
        AppServices.getNewsDataSource().record("session_start", afterUpdate);
        if (onStarted != null) {
            onStarted.run();
        }
    }
}
