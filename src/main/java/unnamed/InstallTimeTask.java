package unnamed;

import android.content.SharedPreferences;

/**
 * Runs once the FOR_YOUR_INFORMATION content is loaded, on the launch that recorded the install:
 * keeps the install time beside the index of the information the user had at that time, so that
 * only information pushed after the install counts as new.
 */
public final class InstallTimeTask implements Runnable {
    public final FyiModule fyiModule;
    public final long installTime;

    public InstallTimeTask(FyiModule fyiModule, long installTime) {
        this.fyiModule = fyiModule;
        this.installTime = installTime;
    }

    @Override
    public void run() {
        FyiModule.FyiEntry entry = (FyiModule.FyiEntry) fyiModule.awaitContent();
        SharedPreferences prefs = com.opera.android.GeneralPrefs
                .getInstance(AppContextHolder.context).prefs;
        prefs.edit()
                .putLong("fyi.install_time", installTime)
                .putInt("fyi.install_index", entry.index)
                .apply();
    }
}
