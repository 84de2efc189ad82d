package unnamed;

import com.opera.android.utilities.MainThread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * While running (the subscription info page is shown), asks the VPN subscription repository for
 * the subscription again once a minute.
 */
public final class SubscriptionUpdateTimer {
    public static final long INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(1);
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public final VpnRepository repository;
    public boolean running;
    public ScheduledFuture<?> pendingTask;

    public SubscriptionUpdateTimer(VpnRepository repository) {
        this.repository = repository;
    }

    public final void schedule() {
        if (!running || pendingTask != null) {
            return;
        }
        pendingTask = scheduler.schedule(() -> MainThread.post(this::onTimer), INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
    }

    private void onTimer() {
        pendingTask = null;
        if (running) {
            repository.refresh();
            schedule();
        }
    }
}
