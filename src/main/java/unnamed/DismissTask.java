/*
 * Runnable that, when its target still has a result listener, reports the stored message to it and
 * withdraws the target's pending runnable from its handler.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class DismissTask implements Runnable  {
    public final PendingTask target;
    public final String message;
    public final Entry2 item;

    public DismissTask(PendingTask target, String message, Entry2 item, int timeout) {
        this.target = target;
        this.message = message;
        this.item = item;
    }

    @Override
    public final void run() {
        PendingTask task = this.target;
        ResultListener resultListener = task.listener;
        if (resultListener != null) {
            resultListener.onResult(this.message);

            task.handler.removeCallbacks(task.runnable);
            Entry2 item = this.item;
            // ViewFinder.find over all endpoint values starts only for an item in state 2 that is
            // enabled, and never in debug mode.
            if (item.state == 2 && !AdConfig.debugMode && item.enabled) {
                List<AdConfig.Endpoint> endpoints = Arrays.asList(AdConfig.Endpoint.values());
                ViewFinder.find(endpoints, new SwitchingListener(item, 2));
            }
        }
    }
}
