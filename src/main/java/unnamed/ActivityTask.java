/*
 * Runnable whose kind picks its work: kind 0 refreshes the owner's browser activity for its
 * current active tab, passing whether that tab is private; every other kind calls the owner's
 * onAction with 0.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.Tab;

public final class ActivityTask implements Runnable
{
    public final int kind;
    public final BrowserActivity.ActivityCallback owner;

    public ActivityTask(BrowserActivity.ActivityCallback owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run()
    {
        switch (kind)
        {
            case 0:
                BrowserActivity activity = owner.activity;
                Tab tab = activity.tabController.activeTab;
                // A null active tab counts as not private and is passed on as null.
                BrowserActivity.updateForTab(activity, tab != null && tab.isPrivate(), tab, false);
                break;
            default:
                owner.onAction(0);
                break;
        }
    }
}
