package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Watches for this app not responding: the check task asks the system for processes in an error
 * state, and each new not-responding report of this app's uid is kept for AnrReportManager.
 */
public final class AnrWatchdog {
    /** The uid the system's error reports are matched against. */
    public static final int stateCode = Process.myUid();
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable checkTask = AnrWatchdog::check;

    private static String previousReport;

    private AnrWatchdog() {
    }

    private static void check() {
        Context context = AppContext.getApplicationContext();
        if (context == null) {
            return;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.ProcessErrorStateInfo> errors = manager == null ? null : manager.getProcessesInErrorState();
        if (errors == null) {
            previousReport = null;
            return;
        }
        for (ActivityManager.ProcessErrorStateInfo info : errors) {
            if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && info.uid == stateCode) {
                String report = info.shortMsg + "\n" + info.longMsg;
                if (!report.equals(previousReport)) {
                    previousReport = report;
                    save(context, report);
                }
                return;
            }
        }
        previousReport = null;
    }

    private static void save(Context context, String report) {
        File dir = AnrReportManager.reportDir(context);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, "anr_" + System.currentTimeMillis() + ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(report.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A report that cannot be written is dropped.
        }
    }
}
