package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android.feed.FeedStartPage;

/**
 * Hears the app bar's visibility; the kind picks the page that follows it.
 */
public final class ToolbarVisibilityObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ToolbarVisibilityObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object visibility) {
        switch (kind) {
            case 4:
                // The start page's bar mode depends on whether the app bar is shown.
                ((FeedStartPage) target).scrollListener.updateScrollState();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
