package unnamed;

import com.opera.android.BaseBrowserActivity;
import com.opera.android.BrowserActivity;
import com.opera.android.PushedContentHandler;
import com.opera.android.ui.DialogQueue;

/**
 * Holds only the collaborators passed at construction.
 */
public final class ActivityPushDispatcher extends BarcodeWriterBase {
    public final BaseBrowserActivity activity;
    public final Provider4<AsyncLoader> feedItems;
    public final MainBrowserListener navigator;
    public final PushedContentHandler pushHandler;
    public final LeanplumSettings settings;
    public final NewsDataSource sessionStore;
    public final BrowserEventSink tabManager;
    public final DialogQueue uiManager;

    static {
        // Runs once, when the class is first initialized; the instance is not kept.
        new Holder();
    }

    /**
     * The activity is stored as BaseBrowserActivity, and the loader provider is stored as
     * Provider4<AsyncLoader>.
     */
    public ActivityPushDispatcher(BrowserActivity activity, DialogQueue uiManager, MainBrowserListener navigator, BrowserActivity.LoaderProvider feedItems, LeanplumSettings leanplumSettings, PushedContentHandler pushedContentHandler, BrowserEventSink tabManager2, NewsDataSource sessionStore2) {
        this.activity = activity;
        this.uiManager = uiManager;
        this.navigator = navigator;
        this.feedItems = feedItems;
        this.settings = leanplumSettings;
        this.pushHandler = pushedContentHandler;
        this.tabManager = tabManager2;
        this.sessionStore = sessionStore2;
    }

    public static final class Holder {
    }
}
