/*
 * Starts and stops the repository's SubscriptionUpdateTimer with the observed lifecycle. On start
 * it marks the timer running and calls schedule. On stop it clears the running flag and cancels
 * and drops any pending task, so no scheduled update is left waiting while stopped.
 */
package com.opera.android.premium.ui;

import com.opera.android.ui.UiBridge;

import unnamed.VpnRepository;
import androidx.lifecycle.LifecycleOwner;
import unnamed.SubscriptionUpdateTimer;

public class SubscriptionInfoUpdateTimerController extends UiBridge {

  public final VpnRepository stateHolder;

  public SubscriptionInfoUpdateTimerController(VpnRepository stateHolder) {
    this.stateHolder = stateHolder;
  }

  @Override
  public void onStart(LifecycleOwner lifecycleOwner) {
    var x = stateHolder;

    var tracker = (SubscriptionUpdateTimer) x.updateTimer;
    tracker.running = true;

    tracker.schedule();
  }

  @Override
  public void onStop(LifecycleOwner lifecycleOwner) {
    var x = stateHolder;

    var tracker = (SubscriptionUpdateTimer) x.updateTimer;
    tracker.running = false;

    // The pending task is nulled after cancelling so a repeated onStop does not cancel it again.
    if (tracker.pendingTask != null) {
      tracker.pendingTask.cancel(false);
      tracker.pendingTask = null;
    }
  }
}
