/*
 * Runnable that performs one browser menu action chosen by actionId. Id 0 shows a new
 * HistoryFragment through a FragmentRequest with id 4099. Id 1 calls openTabs(4) on the handler.
 * Any other id shows a close-all-tabs confirmation, whose confirm button runs an ExitPrompt of the
 * handler's activity.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.history.HistoryFragment;

public final class MenuAction implements Runnable {
    public final int actionId;
    public final BrowserActivity.MenuHandler browserActivity;

    public MenuAction(BrowserActivity.MenuHandler browserActivity, int actionId) {
        this.browserActivity = browserActivity;
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                FragmentRequest.forFragmentWithId(new HistoryFragment(), 4099).show(this.browserActivity.this$0);
                return;
            case 1:
                this.browserActivity.openTabs(4);
                return;
            // Every id other than 0 and 1, negative ones included, reaches this branch.
            default:
                BrowserActivity.MenuHandler handler = this.browserActivity;
                // ExitPrompt is an inner class, so it is created on the handler's outer activity
                // instance.
                DialogUtils.showConfirmation(handler.this$0, 0, R.string.close_all_tabs_message, R.string.close_button, new ConfirmClickListener(handler.this$0.new ExitPrompt()));
                return;
        }
    }
}
