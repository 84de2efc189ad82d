/*
 * Reacts to sleep-mode changes by clearing the manager's pending flag and then either stopping its
 * refresh timer or rescheduling it.
 */
package unnamed;

public final class SleepModeListener implements SleepModeObserver {

  public final PowerStateManager manager;

  public SleepModeListener(PowerStateManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onSleepModeChanged(boolean sleep, boolean userAction) {
    this.manager.pending = false;
    PowerStateManager.RefreshTimer timer = this.manager.timer;
    if (sleep) {
      timer.stop();
      return;
    }
    // On wake, a user action waits longDelay and any other wake waits shortDelay; with shortDelay
    // 1000 at time T, nextTime becomes T+1000.
    if (!userAction) {
      timer.lastTime = System.currentTimeMillis();
      timer.nextTime = timer.lastTime + timer.shortDelay;
    } else {
      timer.lastTime = System.currentTimeMillis();
      timer.nextTime = timer.lastTime + timer.longDelay;
    }
    timer.schedule(false);
  }
}
