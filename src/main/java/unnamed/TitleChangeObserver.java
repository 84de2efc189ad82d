package unnamed;

import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.messengers.MessengerRegistry;

import java.util.Set;

import org.chromium.url.GURL;

/**
 * Watches a messenger page opened in the background: once its title changes after the first load
 * (the page tells of new messages there), the messenger is marked new in the registry.
 */
public final class TitleChangeObserver extends WebContentsObserverBase {
    public final MessengerRegistry registry;
    public final HistoryKey messenger;
    public final TaskExecutor executor;
    /** The title the first load ended with; null until then. */
    public String loadedTitle;

    public TitleChangeObserver(MessengerRegistry registry, HistoryKey messenger, WebContentsWrapper contents,
            TaskExecutor executor) {
        super(contents);
        this.registry = registry;
        this.messenger = messenger;
        this.executor = executor;
    }

    @Override
    public void didStopLoading(GURL url, boolean isKnownValid) {
        WebContentsWrapper contents = this.contents;
        if (contents == null) {
            return;
        }
        String title = contents.getWebContents().getTitle();
        if (this.loadedTitle == null) {
            this.loadedTitle = title;
        } else if (title != null && !title.equals(this.loadedTitle)) {
            this.loadedTitle = title;
            this.executor.postOnBackground(this::markNew).buildAndRun(null);
        }
    }

    public final void markNew() {
        Set<HistoryKey> messengers = this.registry.getNewMessengers();
        if (messengers.add(this.messenger)) {
            this.registry.setNewMessengers(messengers);
        }
    }
}
