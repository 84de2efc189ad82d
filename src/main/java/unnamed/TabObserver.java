package unnamed;

import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;

/** Lets a {@link TabHandle} go when its tab is destroyed: the pending move is called off. */
public final class TabObserver extends EmptyTabObserver {
    public final CancelableTask task;
    public final TabHandle handle;

    public TabObserver(CancelableTask task, TabHandle handle) {
        this.task = task;
        this.handle = handle;
    }

    @Override
    public void onTabDestroyed(Tab tab) {
        if (this.task != null) {
            this.task.cancel();
        }
        this.handle.disposables.dispose();
    }
}
