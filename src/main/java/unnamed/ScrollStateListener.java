package unnamed;

/**
 * Told by the browser engine how a page's scrolling goes (registered with
 * GestureListenerManagerImpl); a listener overrides what it needs, the rest are ignored.
 */
public abstract class ScrollStateListener {
    /** The page's scroll offset or scrollable extent changed. */
    public void onScrollStateChanged(int offset, int extent) {
    }
}
