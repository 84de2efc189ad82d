package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/** Tells the measurement service that an activity was stopped. */
public final class ActivityStoppedEvent extends AnalyticsTask {
    public final ActivityLifecycleDispatcher session;
    public final Activity activity;

    public ActivityStoppedEvent(ActivityLifecycleDispatcher session, Activity activity) {
        super(session.eventBus, true);
        this.session = session;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementProxy ctx = session.eventBus.remoteConfig;
        Preconditions.checkNotNull(ctx);
        ctx.onActivityStopped(new ByteArrayBinder<>(activity), timestamp);
    }
}
