/*
 * A RecyclerView adapter observer that asks the feed error delegate to refresh its error item on
 * each full data-change notification. Range notifications are not overridden, so they do not
 * trigger it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.feed.FeedErrorDelegate;

public final class FeedDataObserver extends RecyclerView.AdapterDataObserver
{
    public final FeedErrorDelegate feed;
    
    public FeedDataObserver(final FeedErrorDelegate feed) {
        this.feed = feed;
    }
    
    @Override
    public final void onChanged() {
        this.feed.updateErrorItem();
    }
}
