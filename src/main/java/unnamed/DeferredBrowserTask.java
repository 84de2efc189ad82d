/*
 * Holds four target-and-listener pairs and hands each listener to its target when run. The tab
 * gets addObserver, the tab manager gets addListener, the web contents' w0 is called with the
 * WebContentsObserver, and the monitor's listeners collection gets the BooleanStateListener. The
 * constructor only stores references, so none of this happens until run is called.
 */
package unnamed;

import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;

import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public final class DeferredBrowserTask implements Runnable {
    public final Tab browserController;
    public final EmptyTabObserver callback;
    public final TabManager navigator;
    public final TabManager.Listener navigationListener;
    public final WebContents webContents;
    public final WebContentsObserver dialogHolder;
    public final WebContentsMonitor sessionHolder;
    public final BooleanStateListener observer;

    public DeferredBrowserTask(Tab browserController, TabContentsBinder.TabCallback tabCallback, TabManager tabManager, TabContentsBinder.ManagerCallback managerCallback, WebContents webContents, TabContentsBinder.ContentsCallback contentsCallback, WebContentsMonitor iCountryObserverProvider, TabContentsBinder.StateCallback stateCallback) {
        this.browserController = browserController;
        callback = tabCallback;
        navigator = tabManager;
        navigationListener = managerCallback;
        this.webContents = webContents;
        dialogHolder = contentsCallback;
        sessionHolder = iCountryObserverProvider;
        observer = stateCallback;
    }

    @Override
    public final void run() {
        browserController.addObserver(callback);
        navigator.addListener(navigationListener);
        webContents.w0(dialogHolder);
        sessionHolder.listeners.add(observer);
    }
}
