/*
 * A Provider4 that decides what get returns from a case id fixed at construction, casting the
 * stored source to the type that case expects. Ids 0 to 3 each read one object from a news or
 * activity holder, and any other id asks the source, as a BrowserActivity, for its tab presenter.
 */
package unnamed;

import android.content.Context;

import com.opera.android.BrowserActivity;
import com.opera.android.news.NewsFacade;

public final class SwitchProvider implements Provider4
{

    public final int id;
    public final Object source;

    public SwitchProvider(Object src, int caseId)
    {
        this.id = caseId;
        source = src;
    }

    @Override
    public final Object get()
    {

        int id = this.id;
        Object source = this.source;
        // The source must match the type its case expects, otherwise the cast throws
        // ClassCastException.
        switch (id)
        {
        case 0:
            NewsFacade newsFacade = (NewsFacade) source;
            return newsFacade.getBackend();

        case 1:
            BrowserActivity.ContextHolder contextHolder = (BrowserActivity.ContextHolder) source;
            // The application context comes from the holder's outer activity, and
            // PackageInfoCache.from is called on each get.
            Context context = contextHolder.outer.getApplicationContext();
            return PackageInfoCache.from(context);

        case 2:
            BrowserActivity.FeedHolder feedHolder = (BrowserActivity.FeedHolder) source;
            return feedHolder.outer.newsState.rssFeedHelper;

        case 3:
            BrowserActivity.ActivityHolder activityHolder = (BrowserActivity.ActivityHolder)
                    source;

            int holderFlags = BrowserActivity.ActivityHolder.INIT_FLAGS;
            // Throws NullPointerException at once if the holder is null.
            activityHolder.getClass();

            int activityFlags = BrowserActivity.INIT_FLAGS;
            BrowserActivity browserActivity = activityHolder.outer;
            return browserActivity.getActiveTab();

        // Any id other than 0 to 3 treats the source as a BrowserActivity.
        default:
            BrowserActivity browserActivity2 = (BrowserActivity)
                    source;
            return browserActivity2.getTabPresenter();
        }
    }
}
