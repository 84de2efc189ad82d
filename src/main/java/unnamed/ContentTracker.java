package unnamed;

import com.opera.android.browser.WebContentsWrapper;

/**
 * Page contents with a native call pending on them. An entry holds the content and the pending task
 * (DispatchTask3 kind 15 clears it, then makes the engine call for a content that is still alive).
 */
public final class ContentTracker {
    public static final class Entry {
        public final WebContentsWrapper content;
        public Runnable pendingTask;

        public Entry(WebContentsWrapper content) {
            this.content = content;
        }
    }
}
