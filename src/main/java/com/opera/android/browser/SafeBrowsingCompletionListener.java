/*
 * Handles completion of the Safe Browsing initialization task for one bridge instance. If that
 * instance is still the bridge's current one, it records whether the service is usable, reports
 * AVAILABLE or UNAVAILABLE, and then replays the URL checks queued during setup. An instance that
 * has been superseded is only stopped.
 */
package com.opera.android.browser;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Deque;

import unnamed.CheckResult;

public final class SafeBrowsingCompletionListener implements OnCompleteListener {

    public final SafeBrowsingBridge.Instance instance;

    public SafeBrowsingCompletionListener(SafeBrowsingBridge.Instance instance) {
        this.instance = instance;
    }

    @Override
    public final void onComplete(Task task) {
        SafeBrowsingBridge.Instance instance = this.instance;
        if (SafeBrowsingBridge.instance == instance) {
            Deque<SafeBrowsingBridge.PendingUrlCheck> pendingChecks = SafeBrowsingBridge.pendingChecks;
            // The queue is detached and the static field cleared before any callback runs, so the
            // replay below works from this snapshot.
            SafeBrowsingBridge.pendingChecks = null;
            if (task.isSuccessful()) {
                instance.stopped = false;
                instance.callbacks.onXmlResult(CheckResult.AVAILABLE);
            } else {
                instance.stopped = true;
                instance.callbacks.onXmlResult(CheckResult.UNAVAILABLE);
            }
            // Run the URL checks that were queued while initialization was in progress
            if (pendingChecks != null) {
                for (SafeBrowsingBridge.PendingUrlCheck next : pendingChecks) {
                    SafeBrowsingBridge.checkUrl(next.url, next.nativeCallback);
                }
            }
        } else {
            instance.stopReading();
        }
    }
}
