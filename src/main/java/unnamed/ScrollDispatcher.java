/*
 * Routes one scroll callback by kind. Kind 0 treats target as a FeedScrollView and fans the event
 * out to its registered listeners; any other kind treats it as a StartPageController and
 * recomputes the top bar style.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

import com.opera.android.feed.FeedScrollView;

public final class ScrollDispatcher implements NestedScrollView.OnScrollChangeListener
{
    public final Object target;
    public final int kind;

    public ScrollDispatcher(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
    {
        if (kind != 0) {
            StartPageController controller = (StartPageController)target;
            TopBarStyle topStyle = controller.computeTopStyle();
            controller.topStyle.setMode(topStyle);
            return;
        }
        FeedScrollView feedView = (FeedScrollView)target;

        ListenerList<NestedScrollView.OnScrollChangeListener> listeners = feedView.scrollListeners;
        // Each listener registered on the feed view receives the unchanged scroll coordinates.
        ListenerList.ListenerIterator iterator = Iterators.of(listeners, listeners);
        while (iterator.hasNext()) {
            NestedScrollView.OnScrollChangeListener listener = (NestedScrollView.OnScrollChangeListener)iterator.next();
            listener.onScrollChange(scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
        }
        // The view is redrawn only while a background decoration is set.
        if (feedView.backgroundDecoration != null) {
            feedView.invalidate();
        }
    }
}
