/*
 * Keeps a background renewal task timed to the current VPN session. Status updates from the
 * repository's LiveData set or clear the session, and VPN state or subscription changes trigger
 * the same refresh. Each refresh pushes the session's start time, end time and an active flag into
 * RenewalScheduler, whose setters reschedule only on change. The scheduler cancels any pending run
 * and, when active with a positive deadline, posts the task on the executor with a delay computed
 * from the base time, the deadline and random jitter.
 */
package unnamed;

import com.opera.android.vpn.VpnController;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Keeps a renewal task scheduled while the VPN is active and an account session is known.
 */
public final class VpnRenewalTimer implements VpnController.Observer, Consumer3 {
    public static final Random random = new Random();

    public final VpnController vpnService;
    public final VpnRepository vpnStatus;
    public final RenewalScheduler renewalScheduler;

    public String sessionId;
    public VpnRepository.Session session;

    public VpnRenewalTimer(VpnController vpnService, VpnRepository vpnStatus, Dispatcher2 executor) {
        CompositeHandler clock = new CompositeHandler(15);
        RandomJitter backoff = new RandomJitter();
        // Computed once per instance, so the interval stays fixed for the timer's lifetime.
        long baseInterval = TimeUnit.HOURS.toMillis(23);
        baseInterval += backoff.next(TimeUnit.HOURS.toMillis(1));

        this.vpnService = vpnService;
        this.vpnStatus = vpnStatus;

        this.renewalScheduler = new RenewalScheduler(baseInterval, clock, backoff, executor, new IndexedRunnable(this, 24));

        // Observers are registered last because LiveData may call accept at once, and refresh
        // needs the scheduler already built.
        vpnStatus.status.observeForever(this);
        vpnService.addObserver(this);
    }

    @Override
    public final void accept(Object o) {
        VpnRepository.Status v = (VpnRepository.Status) o;
        // Status of kind 0 is ignored and leaves the stored session in place.
        if (v.kind == 0) return;

        if (v.isActive()) {
            session = v.session;
            sessionId = v.sessionId;
        } else {
            session = null;
            sessionId = null;
        }

        refresh();
    }

    @Override
    public void onVpnStateChanged() {
        refresh();
    }

    @Override
    public void onVpnSettingsChanged() {
    }

    @Override
    public void onSubscriptionChanged() {
        refresh();
    }

    public void refresh() {
        // Scheduling needs the VPN active and switched on, and both a session and a session
        // id.
        boolean sessionActive = vpnService.isVpnActive() && vpnService.state.enabled;
        if (sessionActive&&session!=null&&sessionId!=null)
        {
            sessionActive = true;
        }
        else
        {
            sessionActive = false;
        }

        long previousBaseTime;
        // Session start becomes the base time and session end the deadline; with no session both
        // are 0, and a deadline of 0 stops any scheduling.
        if (session != null) {
            previousBaseTime = session.startTime;
        } else {
            previousBaseTime = 0;
        }
        renewalScheduler.setBaseTime(previousBaseTime);

        long previousDeadline;
        if (session != null) {
            previousDeadline = session.endTime;
        } else {
            previousDeadline = 0;
        }
        renewalScheduler.setDeadline(previousDeadline);

        // Active is set last, after base time and deadline, so the reschedule it may trigger sees
        // both new values.
        renewalScheduler.setActive(sessionActive);
    }


    /**
     * Schedules the renewal task while active. The base interval comes from a fixed value plus
     * random dither; a deadline pulls the next run forward so it happens before the deadline.
     */
    public static final class RenewalScheduler {
        final public long intervalMillis;
        final public Clock clock;
        final public RandomJitter backoff;
        final public TaskExecutor executor;
        final public Runnable task;

        public ChainedTask<Void, Void> pending;

        public boolean active;
        public long baseTime;
        public long deadline;
        public long nextRunTime;
        public long lastAttempt;

        public interface Clock {
        }

        public RenewalScheduler(long intervalMillis, CompositeHandler clock, RandomJitter backoff,
                                Dispatcher2 executor, Runnable task) {
            this.intervalMillis = intervalMillis;
            this.clock = clock;
            this.backoff = backoff;
            this.executor = executor;
            this.task = task;
        }

        private void setBaseTime(long baseTime) {
            if (this.baseTime != baseTime) {
                this.baseTime = baseTime;
                // A new base time drops the old planned run, so the next reschedule computes it
                // afresh.
                lastAttempt = 0;
                nextRunTime = 0;
                reschedule();
            }
        }

        private void setDeadline(long deadline) {
            if (this.deadline != deadline) {
                this.deadline = deadline;
                reschedule();
            }
        }

        private void setActive(boolean active) {
            if (this.active != active) {
                this.active = active;
                // Turning off forgets the planned run; turning back on computes a new one.
                if (!active) {
                    lastAttempt = 0;
                    nextRunTime = 0;
                }
                reschedule();
            }
        }

        public final void reschedule() {
            // cancel a possibly pending run before scheduling another
            if (this.pending != null) {
                this.pending.cancel(false);
                this.pending = null;
            }

            if (active) {
                if (deadline > 0) {
                    long now = ((CompositeHandler) clock).now();
                    ChainedTask.ChainBuilder<Void, Void> pendingBuilder = executor.postOnBackground(task);
                    pending = Iterators.wrap(pendingBuilder, pendingBuilder);

                    long deadline = this.deadline;
                    long nextRunTime = this.nextRunTime;
                    // A planned run still in the future is kept; otherwise a new time is picked.
                    if (nextRunTime <= 0 || now >= nextRunTime) {
                        // no run after the base interval has passed since the base time
                        long baseTime = this.baseTime;
                        // A base time of 0 or less gives Long.MIN_VALUE, so the later max always
                        // picks the other side and no lower bound applies.
                        long earliestRefresh = baseTime <= 0 ? Long.MIN_VALUE : baseTime + intervalMillis;

                        // Past the deadline or within one day of it, the run is due now unless the
                        // base interval has not yet elapsed: base 10h, interval 23.5h, now 50h and
                        // deadline 72h give max(50h, 33.5h) = 50h and a delay of 0.
                        if (deadline <= now) {
                            nextRunTime = Math.max(now, earliestRefresh);
                        } else {
                            long onDeadline = TimeUnit.DAYS.toMillis(1);
                            if (now >= deadline - onDeadline) {
                                nextRunTime = Math.max(now, earliestRefresh);
                            } else {
                                // pick a random time between two days and one day before the deadline
                                long onDeadline2 = TimeUnit.DAYS.toMillis(2);
                                long startTime = Math.max(deadline - onDeadline2, now);
                                // Example: now 0 and deadline 72h give startTime 24h and window
                                // 72h - 24h - 24h = 24h, so the run is 24h plus the jitter drawn
                                // for a 24h window.
                                long deadlineWindow = deadline - onDeadline - startTime;
                                nextRunTime =
                                        Math.max(startTime + ((RandomJitter) backoff).next(deadlineWindow), earliestRefresh);
                            }
                        }
                    }
                    long delayMillis = nextRunTime - now;
                    pending.scheduleDelayed(null, delayMillis, TimeUnit.MILLISECONDS);
                }
            }
        }
    }
}
