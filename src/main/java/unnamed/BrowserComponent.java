package unnamed;

import J.N;

import com.opera.android.BrowserActivity2;
import com.opera.android.browser.chromium.ChromiumContent;

import org.chromium.content_public.browser.WebContents;

import kotlinx.coroutines.CoroutineScope;

/**
 * What the browser fragment's tabs are made with, gathered by BrowserActivity2.createBrowserComponent
 * for one browser fragment: the activity and its window, the content monitor, the download
 * handler, the prompt factory, the application's services and scope, and the helpers made for
 * this component. BrowserActivity keeps it among its components.
 */
public final class BrowserComponent {
    public final BrowserActivity2 activity;
    public final boolean incognito;
    public final WebContentsMonitor contentsMonitor;
    public final ActivityWindowAndroid windowAndroid;
    public final BrowserFragmentDelegate fragmentDelegate;
    public final IndexedCallback callback;
    public final AccountUsageTracker usageTracker;
    public final DownloadHandler downloadHandler;
    public final ComponentOptions options;
    public final AppServices services;
    public final CoroutineScope scope;
    public final PromptFactory promptFactory;
    public final SessionHelper sessionHelper;
    public final EventLoggerProvider loggerProvider;
    /** The browser fragment's toolbar controller, set by the fragment when it makes its view. */
    public ToolbarController toolbarController;

    public BrowserComponent(BrowserActivity2 activity, boolean incognito, WebContentsMonitor contentsMonitor,
            ActivityWindowAndroid windowAndroid, BrowserFragmentDelegate fragmentDelegate, IndexedCallback callback,
            AccountUsageTracker usageTracker, DownloadHandler downloadHandler, ComponentOptions options,
            AppServices services, CoroutineScope scope, PromptFactory promptFactory, SessionHelper sessionHelper,
            EventLoggerProvider loggerProvider) {
        this.activity = activity;
        this.incognito = incognito;
        this.contentsMonitor = contentsMonitor;
        this.windowAndroid = windowAndroid;
        this.fragmentDelegate = fragmentDelegate;
        this.callback = callback;
        this.usageTracker = usageTracker;
        this.downloadHandler = downloadHandler;
        this.options = options;
        this.services = services;
        this.scope = scope;
        this.promptFactory = promptFactory;
        this.sessionHelper = sessionHelper;
        this.loggerProvider = loggerProvider;
    }

    /**
     * The view controller of the browser fragment's tab area (controls heights, fullscreen, shown and
     * hidden contents), set by the fragment when it makes its view; the tabs' contents report to it.
     */
    public ChromiumViewCallbacks viewController;

    /**
     * Makes the content of one tab: the popup's web contents when one is handed in, else fresh web
     * contents (off the record for an incognito tab, initially hidden as asked), wrapped for this
     * component's window with the fragment's view controller as its callbacks. Browser tabs keep
     * history.
     */
    public final ChromiumContent create(boolean incognito, boolean initiallyHidden, WebContents popup) {
        WebContents webContents = popup != null ? popup : N.M_FZHKB_(incognito, initiallyHidden);
        ChromiumContent content = new ChromiumContent(viewController, windowAndroid, webContents, incognito, true, 0, false);
        // Each content is set up (menu, delegates, media session helper) before a ChromiumTab takes it.
        // The page's context menu offers new tabs (1), search by image (4) and adding a search engine (8);
        // the links it opens are posted as navigations, which the browser fragment carries out.
        content.initialize(new MenuParams(13, new MultiCallback4(0)), new BrowserActivity2.TabDelegate(), new PageDelegate(),
                null, null, AppServices.getNotifications(), promptFactory, null, null);
        return content;
    }

    /** The tab area's view containers handed to its TabViewController; null until a host sets them. */
    public android.view.ViewGroup tabHost;
    public android.view.ViewGroup pageHost;
    public android.view.ViewGroup overlayHost;
    public android.view.ViewGroup menuHost;
}
