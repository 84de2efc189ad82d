package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/** Asks the measurement service for the state to save with an activity; the answer goes to the receiver the dispatcher waits on. */
public final class ActivitySaveStateEvent extends AnalyticsTask {
    public final ActivityLifecycleDispatcher session;
    public final Activity activity;
    public final BundleCallback receiver;

    public ActivitySaveStateEvent(ActivityLifecycleDispatcher session, Activity activity, BundleCallback receiver) {
        super(session.eventBus, true);
        this.session = session;
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementProxy ctx = session.eventBus.remoteConfig;
        Preconditions.checkNotNull(ctx);
        ctx.onActivitySaveInstanceState(new ByteArrayBinder<>(activity), receiver, timestamp);
    }
}
