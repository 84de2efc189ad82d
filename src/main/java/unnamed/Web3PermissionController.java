package unnamed;

import com.opera.android.browser.chromium.ChromiumContent;

/**
 * The web3 permission asked of one page (DispatchRunnable2 kind 19): the request queued on the
 * page, the origin it was asked for and the callback waiting for the answer. While it is pending
 * the page is blocked.
 */
public final class Web3PermissionController {
    /** A permission request queued on the page; state 0 = still waiting in the page's queue. */
    public static final class Request {
        public final String origin;
        public int state;

        public Request(String origin) {
            this.origin = origin;
        }
    }

    public boolean requestPending;
    public Request pendingRequest;
    public String pendingOrigin;
    public Runnable pendingCallback;
    /** The origin last granted, with how it was granted (1 = the page's own request). */
    public String grantedOrigin;
    public int grantedHow;

    /** The origin was granted for the page: the pending request is done. */
    public final void onGranted(ChromiumContent content, String origin, int how) {
        grantedOrigin = origin;
        grantedHow = how;
        if (pendingRequest != null) {
            pendingRequest.state = 1;
        }
        pendingRequest = null;
    }
}
