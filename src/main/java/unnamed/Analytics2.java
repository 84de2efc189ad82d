/*
 * Keeps one shared analytics client per process and runs all of its work on a private background
 * queue. The first call to getInstance builds it: the constructor makes a single-thread executor,
 * queues the initialization task and registers activity lifecycle callbacks. Callers then add work
 * through execute, and failures go through handleError. The query methods post a task that holds a
 * BundleCallback, read the answer back through await and extract, and return a fixed or empty
 * fallback when no usable value comes back.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Analytics2 {
    /**
     * Read and written without holding the lock on the fast path; volatile makes a fully built
     * instance visible to other threads in the double-checked locking of getInstance.
     */
    public static volatile Analytics2 instance;
    public int idCounter;
    /**
     * Sticky flag: once any fatal error is reported it stays true for the life of the instance.
     */
    public boolean hadFatalError;
    public volatile IMeasurementProxy remoteConfig;
    public final ExecutorService executor;
    public final AnalyticsListener listener;
    public final String origin;

    public Analytics2(Context context, String scope, String name, String value, Bundle bundle) {
        AnalyticsThreadFactory threadFactory = new AnalyticsThreadFactory();
        // One core and one maximum thread with an unbounded queue, so tasks run one at a time in
        // the order they were submitted.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(),
                threadFactory);
        // Lets the lone worker thread exit after 60 seconds idle; a new one is created when the
        // next task arrives.
        poolExecutor.allowCoreThreadTimeOut(true);
        // Wrapped so that code holding the executor cannot change the pool size or other settings.
        executor = Executors.unconfigurableExecutorService(poolExecutor);
        listener = new AnalyticsListener(this);
        new ArrayList<>();
        try {
            // An IllegalStateException from this setup is ignored, so construction goes on.
            ByteStringUtils.setUp(context, ContextConfig.from(context));
        } catch (IllegalStateException e) {}
        this.origin = "fa";
        // Queued before the lifecycle callbacks are registered, so on the FIFO single-thread
        // executor the init task runs ahead of any task those callbacks submit later.
        execute(new AppMeasurementInitTask(this, name, value, context, bundle));
        Application applicationContext = (Application) context.getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        applicationContext.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

    /**
     * Only the first call builds the instance; on later calls the arguments are ignored and the
     * existing instance is returned.
     */
    public static Analytics2 getInstance(Context context, String scope, String name, String value, Bundle bundle) {
        Checks.notNull(context);
        if (instance == null) {
            synchronized (Analytics2.class) {
                if (instance == null) {
                    instance = new Analytics2(context, scope, name, value, bundle);
                }
            }
        }
        return instance;
    }

    /**
     * Fatal errors only set hadFatalError and are never logged here; a non-fatal error queues a
     * LogErrorTask only when report is true and is otherwise dropped.
     */
    public final void handleError(Exception exception, boolean fatal, boolean report) {
        hadFatalError |= fatal;
        if (fatal) {
            return;
        }
        if (report) {
            execute(new LogErrorTask(this, "Error with data collection. Data lost.", exception));
        }
    }

    public final void execute(AnalyticsTask task) {
        executor.execute(task);
    }

    public final int queryInt(String name) {
        BundleCallback callback = new BundleCallback();
        execute(new IntQueryTask(this, name, callback));
        // 25 is returned when extract yields no Integer, for example when no answer arrives within
        // the 10000 ms passed to await.
        Integer integer = (Integer) BundleCallback.extract(callback.await(10000L), Integer.class);
        if (integer == null) {
            return 25;
        }
        return integer;
    }

    public final long queryId() {
        BundleCallback callback = new BundleCallback();
        execute(new IdQueryTask(this, callback));
        Long id = (Long) BundleCallback.extract(callback.await(500L), Long.class);
        // When no Long comes back within 500 ms, a random value is built instead, seeded from
        // nanoTime XOR currentTimeMillis, and the pre-incremented idCounter is added to it, so the
        // first fallback adds 1 and the second adds 2.
        return id == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++idCounter : id.longValue();
    }

    public final List queryList(String name, String prefix) {
        BundleCallback callback = new BundleCallback();
        execute(new ListQueryTask(this, name, prefix, callback));
        // Falls back to an immutable empty list rather than null.
        List list = (List) BundleCallback.extract(callback.await(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    public final Map queryProperties(String name, String prefix, boolean includeInternal) {
        BundleCallback callback = new BundleCallback();
        execute(new PropertiesQueryTask(this, name, prefix, includeInternal, callback));
        BaseBundle bundle = callback.await(5000L);
        // A null or empty bundle gives an immutable empty map. Otherwise entries of other types
        // are dropped, so {a: 5L, b: true} becomes {a: 5L}.
        if (bundle != null && bundle.size() != 0) {
            HashMap map = new HashMap<>(bundle.size());
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only numeric and text values are returned.
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                    continue;
                }
                map.put(key, value);
            }
            return map;
        }
        return Collections.emptyMap();
    }
}
