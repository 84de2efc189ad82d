package unnamed;

import androidx.lifecycle.Observer;

import com.opera.android.feed.NewsVisibilityController;

/**
 * A (target, kind) observer of the news visibility state. Kind 0 (FeedStartPage, observing its
 * NewsVisibilityProvider from creation to destruction): what a change does there is told by no
 * caller, so a change is taken and nothing more.
 */
public final class NewsVisibilityObserver implements Observer<NewsVisibilityController.Visibility> {
    public final Object target;
    public final int kind;

    public NewsVisibilityObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(NewsVisibilityController.Visibility visibility) {
    }
}
