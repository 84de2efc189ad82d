/*
 * Shows an intent sheet that is built once from the intent and event params. When a tab is known,
 * the sheet goes to a per-tab queue; otherwise it goes to a context-wide sheet queue.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.opera.android.browser.Tab;
import com.opera.android.ui.UiRequest;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.TabDialogQueue;
import com.opera.android.ui.ToastQueue;

public final class BrowserSheetLauncher implements BrowserSheetLauncherBase {
    public final IntentSheet.Request request;
    public final Tab browser;

    public BrowserSheetLauncher(Intent intent, Tab browser, EventParams params) {
        this.browser = browser;
        this.request = new IntentSheet.Request(intent, params);
    }
    
    @Override
    public UiRequest show(Context context) {
        IntentSheet.Request request = this.request;
        Tab browser = this.browser;

        // With a tab, the request is wrapped in a tab dialog entry and put on the browser
        // activity's tooltip queue, which ties it to that tab. Without a tab, the system service
        // registered under the sheet-queue name takes it.
        if (browser != null) {
            RequestQueue tooltipQueue = ViewUtils.findBrowserActivity(context).queues.tooltipQueue;
            tooltipQueue.enqueue(new TabDialogQueue.TabDialogEntry(browser, 2, request, false));
        } else {
            ((ToastQueue) context.getSystemService("com.opera.android.ui.SHEET_QUEUE_SERVICE"))
                    .add(request);
        }

        // Both paths return the same request object, and repeated calls queue that same object
        // again.
        return request;
    }
}
