package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The startup timing record of this process: named checkpoints ("startup#core", ...) with the
 * uptime at which each was first reached. Once the application has set its listener, each
 * checkpoint is handed on to it, the ones reached earlier included.
 */
public final class Tracker {
    public static final Tracker instance = new Tracker();

    public final Reporter reporter = new Reporter();
    public StartupTimingListener listener;

    /** Records the checkpoint now; a checkpoint already reached keeps its first time. */
    public final void mark(String name) {
        reporter.record(name);
    }

    public final class Reporter {
        public final Map<String, Long> marks = new LinkedHashMap<>();
        public final long startTime = SystemClock.uptimeMillis();
        private StartupTimingListener notified;
        private int delivered;

        public final void record(String name) {
            long time = SystemClock.uptimeMillis() - startTime;
            synchronized (marks) {
                if (marks.containsKey(name)) {
                    return;
                }
                marks.put(name, time);
            }
            StartupTimingListener timingListener = listener;
            if (timingListener != null) {
                deliver(timingListener);
            }
        }

        private void deliver(StartupTimingListener timingListener) {
            List<Map.Entry<String, Long>> pending;
            synchronized (marks) {
                if (timingListener != notified) {
                    notified = timingListener;
                    delivered = 0;
                }
                pending = new ArrayList<>(marks.entrySet()).subList(delivered, marks.size());
                delivered = marks.size();
            }
            for (Map.Entry<String, Long> entry : pending) {
                timingListener.onMark(entry.getKey(), entry.getValue());
            }
        }
    }
}
