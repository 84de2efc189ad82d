package unnamed;

import com.opera.android.infobar.Infobar;

/**
 * The partner promotion's infobar manager (PromptFactory.onImageLoaded): the infobar now current,
 * if any, and the queue that shows infobars one at a time.
 */
public final class InfobarManager {
    public final InfoBarQueue queue;
    /** The infobar queued last and not yet gone; null when none is showing. */
    public Infobar currentInfobar;

    public InfobarManager(InfoBarQueue queue) {
        this.queue = queue;
    }
}
