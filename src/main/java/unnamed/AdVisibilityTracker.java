/*
 * Tracks whether an ad view is active and whether it is ready. Active means the host activity is
 * resumed, the shared boolean state is true and the view is visible. Ready means active with a
 * positive scroll position. Every change goes through runAndNotify, which samples both flags
 * before and after the update and reports only the flags that flipped. All trackers in one browser
 * activity share a single lifecycle controller, which the first tracker creates.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.BrowserActivity;

public final class AdVisibilityTracker
        implements ViewVisibilityTracker.VisibilityCallback, BooleanState.Listener, AdLifecycleController.LifecycleListener {
  public final TrackingCallback listener;
  public final AdLifecycleController lifecycleController;

  public int scrollPosition;
  public boolean isVisible;
  public BooleanState state = BooleanState.INITIAL;
  public boolean isResumed;

  public AdVisibilityTracker(Context context, TrackingCallback trackingCallback) {
    BrowserActivity browserActivity = ViewUtils.findBrowserActivity(context);

    // The first tracker in an activity creates the controller and registers it as a lifecycle
    // observer. Later trackers reuse it and only add themselves as listeners.
    if (browserActivity.adLifecycleController == null) {
      AdLifecycleController controller = new AdLifecycleController();
      browserActivity.adLifecycleController = controller;
      browserActivity.registerLifecycleObserver(controller);
    }

    this.lifecycleController = browserActivity.adLifecycleController;
    this.listener = trackingCallback;
    this.lifecycleController.addListener(this);
  }

  @Override
  public final void onVisibilityPercentChanged(View view, int scrollY, int offset) {
    // An unchanged scroll position is ignored, so no update or notification runs.
    if (scrollPosition != scrollY) {
      runAndNotify(new VisibilityPercentUpdate(this, scrollY));
    }
  }

  public final void runAndNotify(Runnable runnable) {
    // The flags are captured before the update. For example, an active tracker whose position
    // moves from 0 to 40 flips only ready, so only onReadyChanged fires.
    boolean wasReady = isActive() && scrollPosition > 0;

    boolean wasActive = isActive();

    runnable.run();

    boolean nowReady = isActive() && scrollPosition > 0;
    boolean nowActive = isActive();

    // When both flags flip, the active change is reported before the ready change.
    if (wasActive != nowActive) {
      listener.onActiveChanged(nowActive);
    }

    if (wasReady != nowReady) {
      listener.onReadyChanged(nowReady);
    }
  }

  public final boolean isActive() {
    return isResumed && state.value && isVisible;
  }

  @Override
  public final void onChanged(BooleanState state) {
    if (!this.state.equals(state)) {
      this.runAndNotify(new DeferredAction4(this, 8, state));
    }

  }

  @Override
  public final void onPause() {
    if (isResumed) {
      runAndNotify(new ResumeStateUpdate(this, false));
    }
  }

  @Override
  public final void onResume() {
    if (!isResumed) {
      runAndNotify(new ResumeStateUpdate(this, true));
    }
  }

  public interface TrackingCallback {
    void onActiveChanged(boolean isActive);

    void onReadyChanged(boolean isReady);
  }
}
