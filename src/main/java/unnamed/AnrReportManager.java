package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/** Sends the not-responding reports AnrWatchdog kept (to the log) and drops them once sent. */
public final class AnrReportManager {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private AnrReportManager() {
    }

    static File reportDir(Context context) {
        return new File(context.getCacheDir(), "instrument");
    }

    public static void startReporting() {
        Context context = AppContext.getApplicationContext();
        if (context == null) {
            return;
        }
        File[] reports = reportDir(context).listFiles((dir, name) -> name.startsWith("anr_"));
        if (reports == null) {
            return;
        }
        for (File report : reports) {
            Log.w("AnrReport", "App was not responding: " + report.getName());
            report.delete();
        }
    }
}
