package unnamed;

import android.content.Context;

import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.feed.FeedBinder;
import com.opera.android.feed.FeedController;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.LiveScoreSection;
import com.opera.android.news.NewsFacade;

/**
 * Builds feed pages and helpers, all backed by the legacy news backend.
 */
public final class OfeedFactory
    implements FeedController.FeedPageFactory
{

    public OfeedFactory(OperaApplication operaapplication, TaskExecutor taskexecutor, NewsFacade newsfacade)
    {
        // Keeps the application context rather than an activity, so the stored context is not tied
        // to any activity's lifetime.
        appContext = operaapplication.getApplicationContext();
        scheduler = taskexecutor;
        newsFacade = newsfacade;
    }

    @Override
    public final LiveScoreSection createPage(BrowserActivity browseractivity, AppConfig feedhost, FeedPage feedpage, FeedEvents.Sink mode, BrowserEventSink browsereventsink, TaskExecutor taskexecutor)
    {
        // The backend is looked up again on every call, not cached here.
        OfeedManager ofeedmanager = newsFacade.getLegacyBackend();
        feedpage.getClass();
        return new LegacyFeedPage(browseractivity, feedhost, feedpage, ofeedmanager, new FeedPageListener(feedpage));
    }

    @Override
    public final FeedBinder createHelper(FeedController feedcontroller, boolean flag, LocationItem locationitem)
    {
        // Only flag true is supported. false always throws UnsupportedOperationException.
        if(flag)
        {
            OfeedManager ofeedmanager = newsFacade.getLegacyBackend();
            Context context = appContext;
            TaskExecutor taskexecutor = scheduler;
            return new TopNewsFeed(context, taskexecutor, feedcontroller, ofeedmanager);
        } else
        {
            throw new UnsupportedOperationException();
        }
    }

    public final Context appContext;
    public final TaskExecutor scheduler;
    public final NewsFacade newsFacade;
}
