/*
 * When the task fails, passes the stored callbackId to the native method N.MY0CkqZH along with
 * false and 0.
 */
package unnamed;

import J.N;

import com.google.android.gms.tasks.OnFailureListener;
import com.opera.android.browser.SafeBrowsingBridge;

public final class SafeBrowsingFailureCallback implements OnFailureListener {
    public final long callbackId;

    public SafeBrowsingFailureCallback(long callbackId) {
        this.callbackId = callbackId;
    }

    @Override
    public void onFailure(Exception exc) {
        SafeBrowsingBridge.Instance bridge = SafeBrowsingBridge.instance;
        N.MY0CkqZH(callbackId, false, 0);
    }
}
