package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

/** Tells the measurement service that an activity was created, with its saved state. */
public final class ActivityCreatedEvent extends AnalyticsTask {
    public final ActivityLifecycleDispatcher session;
    public final Activity activity;
    public final Bundle savedState;

    public ActivityCreatedEvent(ActivityLifecycleDispatcher session, Bundle savedState, Activity activity) {
        super(session.eventBus, true);
        this.session = session;
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void execute() throws RemoteException {
        IMeasurementProxy ctx = session.eventBus.remoteConfig;
        Preconditions.checkNotNull(ctx);
        ctx.onActivityCreated(new ByteArrayBinder<>(activity), savedState, timestamp);
    }
}
