package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/** Tells the measurement service that an activity was destroyed. */
public final class ActivityDestroyedEvent extends AnalyticsTask {
    public final ActivityLifecycleDispatcher session;
    public final Activity activity;

    public ActivityDestroyedEvent(ActivityLifecycleDispatcher session, Activity activity) {
        super(session.eventBus, true);
        this.session = session;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementProxy ctx = session.eventBus.remoteConfig;
        Preconditions.checkNotNull(ctx);
        ctx.onActivityDestroyed(new ByteArrayBinder<>(activity), timestamp);
    }
}
