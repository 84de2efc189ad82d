/*
 * Forwards an activity-paused event to the measurement proxy held by the dispatcher's event bus
 * when the task runs, wrapping the activity in a binder and passing the task's timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

public final class ActivityPausedTask extends AnalyticsTask {
  public final ActivityLifecycleDispatcher session;
  public final Activity activity;

  public ActivityPausedTask(ActivityLifecycleDispatcher session, Activity activity) {
    super(session.eventBus, true);
    this.session = session;
    this.activity = activity;
  }

  @Override
  public final void execute() throws RemoteException {
    IMeasurementProxy ctx = session.eventBus.remoteConfig;
    // Stops with an exception if the proxy has not been set, instead of calling through null.
    Preconditions.checkNotNull(ctx);
    Activity activity = this.activity;
    ctx.onActivityPaused(new ByteArrayBinder<>(activity), timestamp);
  }
}
