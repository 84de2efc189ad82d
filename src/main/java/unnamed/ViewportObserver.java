package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android.feed.FeedStartPage;

/**
 * Hears the top inset of a page's viewport; the kind picks the page that follows it.
 */
public final class ViewportObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ViewportObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object inset) {
        switch (kind) {
            case 4:
                // Pull to refresh starts below the inset.
                ((FeedStartPage) target).updateRefreshOffset();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
