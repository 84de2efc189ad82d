package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Keeps the search queries to save as suggestions and hands them to its sink once per scheduled
 * run (ActionRunnable2 kind 18 drops one query and schedules again). Runs coalesce: a schedule
 * while one is pending does nothing more.
 */
public final class SaveSuggestionsTask implements Runnable {
    /** Takes the queries of one run. */
    public interface Sink {
        void save(List<String> queries);
    }

    public final LinkedHashSet<String> queries = new LinkedHashSet<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Sink sink;
    public boolean scheduled;

    public SaveSuggestionsTask(Sink sink) {
        this.sink = sink;
    }

    public void schedule() {
        if (!scheduled) {
            scheduled = true;
            handler.post(this);
        }
    }

    @Override
    public void run() {
        scheduled = false;
        if (sink != null) {
            sink.save(new ArrayList<>(queries));
        }
    }
}
