/*
 * A queued task whose run picks an action by kind. Kind 0 refreshes BrowserActivity for its
 * current browser state; any other kind makes the controller dispatch 1.
 */
package unnamed;

import com.opera.android.BrowserActivity;

public final class BrowserActivityRunnable implements TaskQueue.Task {
    public final int kind;
    public final BrowserActivity.Controller controller;

    public BrowserActivityRunnable(BrowserActivity.Controller controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        BrowserActivity.Controller controller = this.controller;
        switch (i) {
            case 0:
                BrowserActivity browserActivity = controller.this$0;
                BrowserActivity.refreshState(browserActivity, true, browserActivity.browserState.current, false);
                return;
            // Every kind other than 0 lands here, not just 1.
            default:
                controller.dispatch(1);
                return;
        }
    }
}
