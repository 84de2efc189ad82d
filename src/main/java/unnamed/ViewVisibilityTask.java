/*
 * A Runnable that calls updateView on the activity with the stored view and visible, which is
 * always true.
 */
package unnamed;

import android.view.View;

import com.opera.android.BrowserActivity;

public final class ViewVisibilityTask implements Runnable {
    public final BrowserActivity activity;
    public final View view;
    public final boolean visible = true;

    public ViewVisibilityTask(BrowserActivity activity, View view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        activity.updateView(view, visible);
    }
}
