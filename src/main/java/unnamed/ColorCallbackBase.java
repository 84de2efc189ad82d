package unnamed;

import com.opera.android.browser.PageSecurityInfo;
import com.opera.android.browser.chromium.ChromiumContent;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;

/**
 * An observer of one page's content (ChromiumContent.addObserver): every event has a default that
 * does nothing, and an observer overrides the ones it follows. Where the content reports an event
 * with more detail than an observer takes, the default hands it on in the short form.
 */
public abstract class ColorCallbackBase {
    public void onDestroyed(ChromiumContent content) {
        onContentDestroyed(content);
    }

    public void onContentDestroyed(ChromiumContent content) {
    }

    public void onLoadStarted(ChromiumContent content) {
        onLoadStarted();
    }

    public void onLoadStarted() {
    }

    public void onLoadStopped(ChromiumContent content) {
        onLoadFinished();
    }

    public void onLoadFinished() {
    }

    public void onLoadFinished(ChromiumContent content, int status, String text, int flags) {
    }

    /** Load progress in percent. */
    public void onLoadProgress(int percent) {
        onProgressChanged(percent);
    }

    public void onProgressChanged(int percent) {
    }

    public void onLoadError(ChromiumContent content, int errorCode, String url, int flags) {
    }

    public void onNavigationStarted(ChromiumContent content, NavigationHandle handle) {
    }

    public void onNavigationFinished(ChromiumContent content, NavigationHandle handle) {
    }

    public void onNavigationCommitted(long timestampUs) {
    }

    public void onNavigationEntryAdded(long index) {
    }

    public void onNavigationEntryRemoved(long index) {
    }

    public void onFirstPaint() {
    }

    public void onThemeColorChanged(int themeColor) {
    }

    public void onTitleChanged(ChromiumContent content) {
    }

    public void onTitleUpdated(ChromiumContent content) {
    }

    public void onFaviconChanged(long value) {
    }

    public void onSecurityInfoChanged(ChromiumContent content, PageSecurityInfo info) {
    }

    public void onFullscreenChanged(boolean fullscreen) {
    }

    public void onFullscreenChanged(SettingKey key, boolean enabled) {
    }

    public void onLanguageDetected(SettingKey language, boolean reliable) {
    }

    public void onWebLanguageDetectionDetails(String contentLanguage, String htmlLanguage) {
    }

    public void onReaderModeStateChanged(int state, int detail) {
    }

    public void onRenderViewReady(ChromiumContent content) {
    }

    public void onRenderProcessGone(ChromiumContent content) {
    }

    public void onHidden() {
    }

    public void onVisibilityChanged(ChromiumContent content) {
    }

    public void onContentFocused(ChromiumContent content) {
    }

    public void onContentAttached(ChromiumContent content, boolean visible) {
    }

    public void onContentDetached(ChromiumContent content) {
    }

    public void onFindReply(int requestId, int numberOfMatches, int activeMatchOrdinal) {
    }

    public void onElementClicked(String type, String id, String url, String prompt) {
    }

    public void onPopupCreated(ChromiumContent content, WebContents opener, WebContents popup) {
    }

    public void onDownloadRequested(String url, String fileName, String mimeType, String contentDisposition) {
    }

    public void onMessage(String name, String value) {
    }

    public void onOverscroll(int x, int y) {
    }

    public void onScrolled(ChromiumContent content, int scrollX, int scrollY) {
    }

    public void onHorizontalScroll(ChromiumContent content, int scrollX, int scrollY) {
    }

    public void onVerticalScroll(int scrollY, ChromiumContent content) {
    }

    public void onWebContentsReleased() {
    }

    public void onOverlayRequested(ChromiumContent content) {
    }

    public void onOverlayReleased(ChromiumContent content) {
    }

    public void onWebContentsReplaced(ChromiumContent content, WebContents oldWebContents, WebContents newWebContents) {
    }

    /** The page's base color is to be (re)applied (ColorController reads it from its supplier). */
    public void applyColorFromSupplier(ChromiumContent content) {
    }

    public void setTransparent(ChromiumContent content, boolean transparent) {
    }

    public void clearTransparent(ChromiumContent content) {
    }
}
