package unnamed;

import com.opera.android.BrowserActivity2;
import com.opera.android.browser.Tab;
import com.opera.android.utilities.Scheduler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A tab handed out of its activity: the tab, the activity it came from and the scheduler its work
 * runs on. What ties it to the tab (the scheduled move, the tab observer) sits in disposables and
 * is let go with them.
 */
public final class TabHandle {
    public final BrowserActivity2 activity;
    public final Scheduler scheduler;
    public final Tab tab;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public TabHandle(BrowserActivity2 activity, Scheduler scheduler, Tab tab) {
        this.activity = activity;
        this.scheduler = scheduler;
        this.tab = tab;
    }
}
