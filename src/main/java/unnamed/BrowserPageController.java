package unnamed;

import android.net.Uri;
import android.os.Parcelable;

/**
 * A browser page shown in a tab (the start page, the feed page: FeedController3): its page, the
 * URL it stands for, and its setup with a saved state.
 */
public abstract class BrowserPageController {
    /** Makes the page controller for a page URL; the page itself comes from pageProvider. */
    public abstract static class Factory {
        public final LazyValue pageProvider;

        public Factory(LazyValue pageProvider) {
            this.pageProvider = pageProvider;
        }

        public abstract BrowserPageController create(Uri uri, Parcelable savedState);
    }

    public final StartPage page;
    /** The state the controller was made with; null for a new page. */
    public final Parcelable savedState;

    public BrowserPageController(StartPage page, Parcelable savedState) {
        this.page = page;
        this.savedState = savedState;
    }

    /** The URL the page stands for. */
    public abstract String getUrl();

    /** Sets the page up: a saved state is restored into it. */
    public void setUp(Parcelable savedState, boolean isCurrentlySelected) {
        if (savedState != null) {
            page.restoreState(savedState);
        }
    }
}
