package unnamed;

import com.google.android.gms._measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms._measurement.internal.zzq;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.gms.common.util.Clock;

/**
 * type selects the branch in run(), and the meaning of first and second depends on it.
 */
public final class MeasurementTaskRunnable
        implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public MeasurementTaskRunnable(com.android._billingclient.api.b client, com.android._billingclient.api.c result) {
        this.type = 0;
        this.first = client;
        this.second = result;
    }

    public MeasurementTaskRunnable(MeasurementHost host, Runnable runnable) {
        this.type = 3;
        this.first = host;
        this.second = runnable;
    }

    /**
     * Note the argument order: second comes before first.
     */
    public MeasurementTaskRunnable(Object second, int type, Object first) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                com.android._billingclient.api.b client = (com.android._billingclient.api.b) this.first;
                com.android._billingclient.api.c result = (com.android._billingclient.api.c) this.second;
                ((BillingDelegate) client.d.c).listener.notifyResult(result, null);
                return;
            }
            case 1: {
                // Connects before dispatching first to the service.
                ServiceHolder serviceHolder = (ServiceHolder) this.second;
                serviceHolder.service.connect();
                serviceHolder.service.dispatch((zzq) this.first);
                return;
            }
            case 2:
                // The reference is both the result slot and the monitor. A waiter must wait on the
                // same object.
                synchronized ((AtomicReference) this.first) {
                    try {
                        AtomicReference reference = (AtomicReference) this.first;
                        ServiceConnectionHolder holder = (ServiceConnectionHolder) this.second;
                        reference.set(((MeasurementRuntime) holder.appMeasurement).queryHelper.query(((MeasurementRuntime) holder.appMeasurement).getConfig().getAppId(), ServiceConstants.DEFAULT_QUERY));
                    } finally {
                        ((AtomicReference) this.first).notify();
                    }
                    return;
                }
            case 3: {
                MeasurementHost measurementHost = (MeasurementHost) this.first;
                // Main thread only. The executor is flushed before the runnable is queued and the
                // queue drained.
                measurementHost.ensureMainThread();
                Runnable runnable = (Runnable) this.second;
                measurementHost.getExecutor().flush();
                // The pending list is created lazily on first use.
                if (measurementHost.pendingRunnables == null) {
                    measurementHost.pendingRunnables = new ArrayList<>();
                }
                measurementHost.pendingRunnables.add(runnable);
                measurementHost.drainPending();
                return;
            }
            case 4: {
                MeasurementHost host = (MeasurementHost) this.second;
                host.getExecutor().flush();
                // Components are created and started in this order. clientConfig must already be
                // set, or checkNotNull fails.
                host.scheduler = new ServiceScheduler(host);
                UploadManager uploadManager = new UploadManager(host);
                uploadManager.start();
                host.uploadManager = uploadManager;
                MetadataStore metadataStore = host.getMetadataStore();
                ClientConfig clientConfig = host.clientConfig;
                Checks.checkNotNull(clientConfig);
                metadataStore.config = clientConfig;
                ConfigUploader configUploader = new ConfigUploader(host);
                configUploader.start();
                host.configManager = configUploader;
                ChannelCache channelCache = new ChannelCache(host);
                channelCache.start();
                host.channelCache = channelCache;
                EventMetaStore eventMetaStore = new EventMetaStore(host);
                eventMetaStore.start();
                host.eventMeta = eventMetaStore;
                EventStore eventStore = new EventStore(host);
                eventStore.start();
                host.eventStore = eventStore;
                host.syncHelper = new SyncHelper(host);
                // A component count mismatch is only logged; startup continues.
                if (host.pendingComponentCount != host.expectedComponentCount) {
                    host.getLogger().warnLogger.warn(host.pendingComponentCount, "Not all upload components initialized", host.expectedComponentCount);
                }
                // Marked initialized before the upload manager is registered and resumed.
                host.initialized = true;
                host.getExecutor().flush();
                uploadManager = host.uploadManager;
                MeasurementHost.registerUploadManager(uploadManager);
                uploadManager.resume();
                // Zero means no update time was recorded yet, so the current time is stored once.
                if (host.configManager.lastUpdate.getValue() == 0L) {
                    host.configManager.lastUpdate.setValue(((Clock) host.getClock()).currentTimeMillis());
                }
                host.scheduleNext();
                return;
            }
            case 5: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) this.second;
                EventDispatcher eventDispatcher = service.a.eventDispatcher;
                MeasurementRuntime.checkNotNull(eventDispatcher);
                EventRecord eventRecord = (EventRecord) this.first;
                MeasurementRuntime runtime = service.a;
                // A null measurementEnabled is treated as false.
                eventDispatcher.dispatchEvent(eventRecord, runtime.measurementEnabled != null && runtime.measurementEnabled.booleanValue());
                return;
            }
            // Every type other than 0 through 5 is treated as a continuation step.
            default: {
                ContinuationRunner continuationRunner = (ContinuationRunner) this.second;
                Task task;
                try {
                    task = (Task) continuationRunner.continuation.then((Task) this.first);
                } catch (ExecutionWrapper executionWrapper) {
                    // A wrapped Exception is unwrapped and reported directly. A cause of any other
                    // kind reports the wrapper itself.
                    if (executionWrapper.getCause() instanceof Exception) {
                        continuationRunner.completionSource.setException((Exception) executionWrapper.getCause());
                        return;
                    }
                    continuationRunner.completionSource.setException(executionWrapper);
                    return;
                } catch (Exception exception) {
                    continuationRunner.completionSource.setException(exception);
                    return;
                }
                // A continuation that returns null fails with a NullPointerException instead of
                // completing.
                if (task == null) {
                    continuationRunner.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // Listeners run on the direct executor, on whatever thread completes the task.
                    TaskExecutor executor = TaskExecutorProvider.DIRECT;
                    task.addOnSuccessListener(executor, continuationRunner);
                    task.addOnFailureListener(executor, continuationRunner);
                    task.addOnCompleteListener(executor, continuationRunner);
                }
                return;
            }
        }
    }
}
