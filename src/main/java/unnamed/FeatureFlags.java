package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * The app's start-up stages (1: the browser core is ready, 4: stored content is known, 9: the
 * engine has started, ...) and the work waiting for them: work posted for a stage runs on the main
 * thread once the stage is reached, at once when it already has been. Also holds the pending update
 * reasons the install referrer and consent changes report.
 */
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Object LOCK = new Object();
    private static int reachedStages;
    private static final List<Object[]> PENDING = new ArrayList<>();

    /** The measurement flag values that engagement tracking checks. */
    public final Supplier<FeatureFlagValues> supplier = FeatureFlagValues::new;
    /** When set, page actions that need a fresh page are turned off. */
    public boolean enabled;
    /** The mode the install referrer set, and the update reasons reported since start-up. */
    public int mode;
    public int updateReasons;

    private FeatureFlags() {
    }

    /** Whether the given start-up stage has been reached. */
    public static boolean isEnabled(int stage) {
        synchronized (LOCK) {
            return (reachedStages & (1 << stage)) != 0;
        }
    }

    /** Marks a stage as reached and posts the work that waited for it, in the order it came. */
    public static void reachStage(int stage) {
        List<Runnable> ready = new ArrayList<>();
        synchronized (LOCK) {
            reachedStages |= 1 << stage;
            Iterator<Object[]> it = PENDING.iterator();
            while (it.hasNext()) {
                Object[] entry = it.next();
                if ((Integer) entry[0] == stage) {
                    ready.add((Runnable) entry[1]);
                    it.remove();
                }
            }
        }
        for (Runnable r : ready) {
            MAIN.post(r);
        }
    }

    /** Runs r on the main thread once the stage is reached. */
    public static void post(int stage, Runnable r) {
        synchronized (LOCK) {
            if ((reachedStages & (1 << stage)) == 0) {
                PENDING.add(new Object[] {stage, r});
                return;
            }
        }
        MAIN.post(r);
    }

    public static void schedule(int stage, Runnable r) {
        post(stage, r);
    }

    public static void register(int stage, Runnable r) {
        post(stage, r);
    }

    /** Takes r back, whether it still waits for its stage or is posted to the main thread. */
    public static void cancel(Runnable r) {
        synchronized (LOCK) {
            Iterator<Object[]> it = PENDING.iterator();
            while (it.hasNext()) {
                if (it.next()[1] == r) {
                    it.remove();
                }
            }
        }
        MAIN.removeCallbacks(r);
    }

    public static void clear(Runnable r) {
        cancel(r);
    }

    /** The flags once the browser core is ready, null before. */
    public static FeatureFlags get() {
        return isEnabled(1) ? INSTANCE : null;
    }

    public static void setMode(int mode) {
        INSTANCE.mode = mode;
    }

    /** Records a reason (a bit) for the next update of the remote settings. */
    public static void update(int reason) {
        synchronized (LOCK) {
            INSTANCE.updateReasons |= reason;
        }
    }
    /** Runs r on the main thread once the stage is reached (AppInitializer's name for post). */
    public static void addTask(int stage, Runnable r) {
        post(stage, r);
    }
}
