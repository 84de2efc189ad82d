/*
 * Tab with no page behind it. Queries answer fixed defaults, mostly false, null or an empty
 * string, and actions do nothing. Code holding it therefore sees a tab that is inactive, not
 * loading, and has an empty URL and no history or view. A few answers are not neutral: isSecure is
 * true, getId is Integer.MIN_VALUE, getLastActiveTime is -1 and getScrollY is 2. getScaleFactor
 * and getLoadState return fixed objects. scheduleTask runs its runnable at once on the calling
 * thread, and Callback arguments are never invoked.
 */
package unnamed;

import android.net.Uri;

import com.opera.android.browser.NavigationHistory;
import com.opera.android.browser.PageSecurityInfo;
import com.opera.android.browser.Tab;
import com.opera.android.browser.Tab2;
import com.opera.api.Callback;

import java.util.List;
import java.util.Map;

public final class NullTab implements Tab {

    @Override
    public final boolean fetchForms(Callback<List<Map<String, String>>> cb) {
        return false;
    }

    @Override
    public final void destroy() {

    }

    @Override
    public final boolean handleUri(Uri uri, UriCallback requestExtras) {
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final boolean isCrashed() {
        return false;
    }

    @Override
    public final boolean isDestroyed() {
        // Reports not destroyed even after destroy, since no state is kept.
        return false;
    }

    @Override
    public final boolean isFullscreen() {
        return false;
    }

    @Override
    public final boolean isIncognito() {
        return false;
    }

    @Override
    public final boolean isInitialized() {
        return false;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final boolean isPinned() {
        return false;
    }

    @Override
    public final boolean setNavigationEnabled(boolean b) {
        return false;
    }

    @Override
    public final void runScript(Callback cb, String js, boolean userGesture) {

    }

    @Override
    public final void setLastActive(long time) {

    }

    @Override
    public final void addObserver(Tab.TabListener listener) {

    }

    @Override
    public final void close2() {
    }

    @Override
    public final void addToHomeScreen() {
    }

    @Override
    public final boolean canGoBack() {
        // With no history, neither direction can navigate, and goBack and goForward do nothing.
        return false;
    }

    @Override
    public final boolean isSecure() {
        // This is the only boolean query here that answers true.
        return true;
    }

    @Override
    public final void stop2() {
    }

    @Override
    public final NativeFindInPageHandler getSecurityInfo() {
        // Like most object getters here, it returns null, so callers must check before use.
        return null;
    }

    @Override
    public final boolean isFrozen() {
        return false;
    }

    @Override
    public final void setDesktopMode(boolean enabled) {
    }

    @Override
    public final SecurityLevel getSecurityState() {
        return null;
    }

    @Override
    public final void saveState() {
    }

    @Override
    public final void clearSelection() {
    }

    @Override
    public final NavigationHistory getHistory() {
        return null;
    }

    @Override
    public final String getDisplayUrl() {
        return null;
    }

    @Override
    public final void reloadNoCache() {
    }

    @Override
    public final void reload() {
    }

    @Override
    public final void captureThumbnail(Callback callback, boolean flag) {
    }

    @Override
    public final String getEncoding() {
        return null;
    }

    @Override
    public final void removeObserver(Tab.TabListener listener) {
    }

    @Override
    public final com.opera.android.browser.BrowserTab3 getTabView() {
        return null;
    }

    @Override
    public final Tab2.SnapshotSource getState() {
        return null;
    }

    @Override
    public final boolean isPinned2() {
        return false;
    }

    @Override
    public final void goForward() {
    }

    @Override
    public final ScaleFactor getScaleFactor() {
        // A fixed ScaleFactor.TRANSPARENT rather than null.
        return ScaleFactor.TRANSPARENT;
    }

    @Override
    public final PageSecurityInfo getLoadState() {
        // The unknown-state value from PageSecurityInfo.createUnknown, not null.
        return PageSecurityInfo.createUnknown();
    }

    @Override
    public final long getLastActiveTime() {
        // Fixed at -1. setLastActive stores nothing, so this never changes.
        return -1L;
    }

    @Override
    public final String getReferrer2() {
        return null;
    }

    @Override
    public final int getProgress() {
        // Progress stays 0, and isLoading is false as well.
        return 0;
    }

    @Override
    public final DeepLinkRouter getSessionContext() {
        return null;
    }

    @Override
    public final boolean isClosed2() {
        return false;
    }

    @Override
    public final CancelableTask scheduleTask(Runnable runnable) {
        // Runs the task synchronously before returning. There is nothing to cancel, so the result
        // is null.
        runnable.run();
        return null;
    }

    @Override
    public final com.opera.android.browser.chromium.NavigationStats getChromiumView() {
        return null;
    }

    @Override
    public final Tab getSessionData() {
        return null;
    }

    @Override
    public final String getUrl2() {
        return null;
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void loadWithOptions(boolean flag, Tab2.NavigationOptions options) {
    }

    @Override
    public final String getUserAgent() {
        // An empty user agent rather than null.
        return "";
    }

    @Override
    public final String getTitle2() {
        return "";
    }

    @Override
    public final void show() {
    }

    @Override
    public final String getUrl() {
        // An empty string, whereas getUrl2 and getOriginalUrl give null, so callers of either must
        // cope with both.
        return "";
    }

    @Override
    public final void goBack() {
    }

    @Override
    public final boolean isShowingErrorPage() {
        return false;
    }

    @Override
    public final boolean isPrivate() {
        return false;
    }

    @Override
    public final String getReferrer() {
        return null;
    }

    @Override
    public final int getScrollY() {
        return 2;
    }

    @Override
    public final String getOriginalUrl() {
        return null;
    }

    @Override
    public final TranslationRequest getPermissionManager() {
        return null;
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final int getId() {
        // A fixed Integer.MIN_VALUE, the same for every instance.
        return Integer.MIN_VALUE;
    }

    @Override
    public final int getTabIndex() {
        return 0;
    }

    @Override
    public final void loadUrl(String url) {
    }

    @Override
    public final void stopLoading() {
    }

    @Override
    public final boolean canGoForward() {
        return false;
    }

    @Override
    public final Tab getImpl() {
        // There is no underlying implementation, so this returns null.
        return null;
    }

    @Override
    public final boolean isNativePage() {
        return false;
    }

    @Override
    public final void pause(boolean hidden) {
    }

    /** No page, so no observers to tell. */
    @Override
    public final void notifySelected() {
    }

    @Override
    public final void toggleReaderMode() {
    }

    @Override
    public final void addToSpeedDial() {
    }

    @Override
    public final void addToBookmarks() {
    }

    @Override
    public final void addToReadingList() {
    }

    @Override
    public final void takeSnapshot() {
    }

    @Override
    public final boolean saveAsMhtml(android.net.Uri target, com.opera.api.Callback<Boolean> callback) {
        return false;
    }
}
