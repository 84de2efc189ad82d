package unnamed;

import com.google.android.gms._measurement.internal.zzaw;

import java.util.concurrent.Callable;

public final class ClientSideCallable implements Callable {

    public final ServiceStub owner;

    public ClientSideCallable(ServiceStub owner, zzaw currentEvt, String evType) {
        this.owner = owner;
    }

    /**
     * Runs the owner's state checks and then fails, as this must not be called on the client side.
     */
    @Override
    public final Object call() throws Exception {
        ServiceStub owner = this.owner;

        // The host checks run before the throw. A failure in them is therefore reported instead of
        // the generic IllegalStateException.
        owner.host.ensureStarted();
        WorkerScheduler scheduler = owner.host.scheduler;
        MeasurementHost.checkInitialized(scheduler);

        scheduler.checkOnWorker();

        throw new IllegalStateException("Unexpected call on client side");
    }
}
