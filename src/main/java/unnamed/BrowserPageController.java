package unnamed;

import android.net.Uri;
import android.os.Parcelable;

import com.opera.android.browser.BrowserTab3;
import com.opera.android.browser.OperaPageRootView;

/**
 * A browser page shown in a tab (the start page, the feed page: FeedController3): its page, the
 * URL it stands for, and its setup with a saved state. It is the tab's own page (BrowserTab3):
 * the tab shows the page's view and hands it the page's showing, hiding and state.
 */
public abstract class BrowserPageController implements BrowserTab3 {
    /**
     * Makes the page controller for a page URL; the page itself comes from pageProvider. It is
     * the tab factory of the page's host: the page is made, then set up with its saved state.
     */
    public abstract static class Factory implements TabFactory {
        public final LazyValue pageProvider;

        public Factory(LazyValue pageProvider) {
            this.pageProvider = pageProvider;
        }

        public abstract BrowserPageController create(Uri uri, Parcelable savedState);

        @Override
        public final BrowserTab3 createTab(Uri uri, boolean leader, Parcelable state) {
            BrowserPageController controller = create(uri, state);
            controller.setUp(state, leader);
            return controller;
        }
    }

    public final StartPage page;
    /** The state the controller was made with; null for a new page. */
    public final Parcelable savedState;
    /** Whether the page is shown in its tab. */
    public boolean shown;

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

    // BrowserTab3: the tab's page.

    @Override
    public final OperaPageRootView getView() {
        return page.view;
    }

    @Override
    public final String getId() {
        return getUrl();
    }

    @Override
    public final String getTitle() {
        return page.getTitle().toString();
    }

    @Override
    public final Parcelable getState() {
        return page.saveState();
    }

    /** The page's view left the browser's layout. */
    @Override
    public final void onPause() {
        page.onDetached();
    }

    /** The page's view was put in the browser's layout. */
    @Override
    public final void onResume() {
        page.onAttached();
    }

    @Override
    public final void show() {
        if (shown) {
            return;
        }
        shown = true;
        page.onShown();
        page.onResume();
    }

    @Override
    public final void hide() {
        if (!shown) {
            return;
        }
        shown = false;
        page.onPause();
        page.onHidden();
    }

    @Override
    public final boolean isActive() {
        return shown;
    }

    @Override
    public final void reload() {
        page.onRefreshRequested();
    }

    /** The page is shared by the tabs that show it: a tab leaving it only hides it. */
    @Override
    public final void destroy() {
        hide();
    }

    @Override
    public final void hideUi() {
        page.cancelGestures();
    }

    @Override
    public final void goBack() {
    }

    @Override
    public final void goForward() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final boolean tryClose(boolean tryClose) {
        return false;
    }
}
