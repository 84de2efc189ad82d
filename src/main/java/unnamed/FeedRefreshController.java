package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.opera.android.custom_views.swipe_to_refresh.RefreshView;
import com.opera.android.feed.NewsVisibilityController;

import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout;

/**
 * The start page's pull-to-refresh: the refresh layout with its cog view over the page content.
 * A pull refreshes only while the page's layout allows it (enabled, set by the page) and news are
 * shown (followed through newsVisibilityObserver until the page removes it); each refresh listener
 * then reloads its content.
 */
public final class FeedRefreshController implements SwipeRefreshLayout.d {
    public interface RefreshListener {
        void onRefresh();
    }

    public final RefreshView refreshView;
    public final SwipeRefreshLayout refreshLayout;
    public final View refreshContent;
    public final NewsVisibilityProvider newsVisibility;
    public final ListenerList<RefreshListener> refreshListeners = new ListenerList<>();
    public boolean newsVisible;
    public boolean enabled;
    public final Observer<NewsVisibilityController.Visibility> newsVisibilityObserver =
            visibility -> newsVisible = visibility != null && visibility.isVisible();

    public FeedRefreshController(RefreshView refreshView, SwipeRefreshLayout refreshLayout, View refreshContent,
            NewsVisibilityProvider newsVisibility) {
        this.refreshView = refreshView;
        this.refreshLayout = refreshLayout;
        this.refreshContent = refreshContent;
        this.newsVisibility = newsVisibility;
        refreshLayout.b = this;
        newsVisibility.getState().observeForever(newsVisibilityObserver);
    }

    /** The user let go of a pull: the listeners reload, or the spinner goes back at once. */
    public final void onRefresh() {
        if (!enabled || !newsVisible) {
            refreshLayout.setRefreshing(false);
            return;
        }
        for (RefreshListener listener : refreshListeners) {
            listener.onRefresh();
        }
    }

    /** The cogs view that shows this controller's refresh (FeedStartPage.startRefresh). */
    public final RefreshView getRefreshView() {
        return refreshView;
    }
}
