/*
 * Tab observer that switches the active flag of each tab's translation request as navigation
 * proceeds and passes current translation data to a TranslationHost. It registers itself with the
 * tab manager in its constructor. It points the shared data helper at the request of the tab being
 * selected or navigated, or at null for a new tab, and reads translation data through that
 * helper's WebContents. isNavigating starts true, is cleared when a navigation starts and is set
 * again when one finishes; only while it is false do navigation requests activate the tab's
 * request. Nothing is sent while host is null.
 */
package unnamed;

import J.N;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.translate_web_pages.NavEntryTranslationDataHelper;
import com.opera.android.translate_web_pages.TranslationData;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;

public final class TranslationNavigationObserver extends EmptyTabObserver {

    public final LanguageRepository2 tabs;
    public final NavEntryTranslationDataHelper translationHelper;
    public TranslationHost host;
    public boolean isNavigating = true;

    public TranslationNavigationObserver(LanguageRepository2 tabs, TabManager manager) {
        this.tabs = tabs;
        this.translationHelper = new NavEntryTranslationDataHelper(manager);
        manager.addTabObserver(this);
    }

    /**
     * Tabs without a request are skipped. The flag changes only when it differs, and begin runs
     * only when switching to active; switching off does nothing more.
     */
    public static void setTranslationActive(BrowserTab tab, boolean active) {
        TranslationRequest request = tab.getPermissionManager();
        if (request == null) return;

        TranslationRequestImpl impl = (TranslationRequestImpl) request;
        if (impl.active == active) return;

        impl.active = active;
        if (active) {
            impl.begin();
        }
    }

    @Override
    public final void onNavigationRequested(Tab tab, SettingKey ref, boolean requestedExternal) {
        // Ignored while isNavigating is true, which is the case at first and after each finished
        // navigation.
        if (isNavigating) return;
        setTranslationActive((BrowserTab) tab, true);
    }

    public final void notifyTranslation(Tab tab, TranslationRequest request) {
        TranslationHost host = this.host;
        if (host == null) {
            return;
        }

        WebContents contents = this.translationHelper.getWebContents();

        // Without WebContents the host receives TranslationData.EMPTY instead of the native
        // lookup.
        TranslationData data = contents == null ? TranslationData.EMPTY
                : (TranslationData) N.MrRsXZ81(contents);

        // host must be a TranslateController for this cast to succeed.
        TranslateController controller = (TranslateController) host;
        controller.runGuarded(
                new TranslationTask(controller, request, tab, data, 1));
    }

    @Override
    public final void onTabCreated(BrowserTab tab) {
        translationHelper.setDataSource(null);
        // A new tab is reported with a null request, after the helper's source has been cleared.
        notifyTranslation(tab, null);
    }

    @Override
    public final void onNavigationStarted(BrowserTab tab, NavigationHandle handle) {
        // Navigations with handle.c set are ignored entirely and leave isNavigating unchanged.
        if (handle.c) return;

        isNavigating = false;

        // When handle.g is not set, the request is only activated and the host is not told.
        if (!handle.g) {
            setTranslationActive(tab, true);
            return;
        }

        TranslationRequest request = tab.getPermissionManager();
        if (request == null) return;

        NavEntryTranslationDataHelper helper = this.translationHelper;
        helper.setDataSource(request);

        TranslationRequestImpl impl = (TranslationRequestImpl) request;
        TranslationRequestImpl.Job p = impl.current();
        // Runs the current job's pending cancel task once and clears it, so it cannot run a second
        // time.
        if (p.cancelTask != null) {
            p.cancelTask.run();
            p.cancelTask = null;
        }

        TranslationHost host = this.host;
        // Without a host, the cancel above still happens but nothing is sent.
        if (host == null) return;

        WebContents contents = helper.getWebContents();
        TranslationData data = contents == null ? TranslationData.EMPTY
                : (TranslationData) N.MrRsXZ81(contents);

        TranslateController controller = (TranslateController) host;
        controller.runGuarded(
                new TranslationTask(controller, request, tab, data, 1));
    }

    @Override
    public final void onNavigationFinished(BrowserTab tab, NavigationHandle handle) {
        if (handle.c) return;

        // The request may be null here. It is still given to the helper, and setTranslationActive
        // ignores a null request.
        TranslationRequest request = tab.getPermissionManager();

        NavEntryTranslationDataHelper helper = this.translationHelper;
        helper.setDataSource(request);

        // Only translatable tabs that have WebContents read the native data and pass its status
        // and target language on through N.MlKxOGph.
        if (LanguageChecker.isTranslatable(tabs, tab)) {
            WebContents contents = helper.getWebContents();
            if (contents != null) {
                TranslationData data = (TranslationData) N.MrRsXZ81(contents);
                N.MlKxOGph(contents, data.status, data.targetLanguage);
            }
        }

        // Deactivation and the isNavigating reset happen for every finished navigation that was
        // not skipped above, whether or not the tab is translatable.
        setTranslationActive(tab, false);
        this.isNavigating = true;
    }

    @Override
    public final void onTabSelected(Tab tab) {
        // Selecting a tab points the helper at its request and reports that request, provided a
        // host is set.
        TranslationRequest request = tab.getPermissionManager();
        translationHelper.setDataSource(request);
        notifyTranslation(tab, request);
    }

    public interface TranslationHost {

    }
}
