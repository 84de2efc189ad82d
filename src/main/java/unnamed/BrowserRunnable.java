/*
 * A Runnable whose constructor picks one of two deferred actions: kind 0 updates a view on a
 * BrowserActivity, and kind 1 calls captureThumbnail on a tab with a callback and the start flag.
 * The first and second fields hold the arguments of the chosen action and are cast back to their
 * types in run.
 */
package unnamed;

import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.api.Callback;

public final class BrowserRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public BrowserRunnable(BrowserActivity browserActivity, View view) {
        this.kind = 0;
        this.first = browserActivity;
        this.second = view;
        this.flag = true;
    }

    public BrowserRunnable(com.opera.android.browser.Tab tab, boolean start, Callback onComplete) {
        this.kind = 1;
        this.first = tab;
        this.flag = start;
        this.second = onComplete;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BrowserActivity activity = (BrowserActivity) this.first;
                View view = (View) this.second;
                int i = BrowserActivity.INIT_MARKER;
                activity.updateView(view, true);
                break;
            default:
                // Any kind other than 0 takes this branch, and the tab is cast to Tab2, so it must
                // be one.
                com.opera.android.browser.Tab tabx = (com.opera.android.browser.Tab) this.first;
                Callback onComplete = (Callback) this.second;
                int j = BrowserActivity.INIT_MARKER;
                ((com.opera.android.browser.Tab2) tabx).captureThumbnail(onComplete, this.flag);
                break;
        }
    }
}
