package unnamed;

import org.chromium.base.Callback;

/**
 * The browser fragment's toolbar state: whether the layout has a toolbar at all (hasToolbar, set
 * from the toolbar disposition setting) and whether the page's fullscreen content hides it (the
 * activity's WebContentsMonitor attaches fullscreen content). The toolbars and the tab views
 * follow it through the system insets (state) and the offset animator, which slides the toolbar
 * away (progress 1) or back (progress 0).
 */
public final class ToolbarController {
    /** A web app keeps its toolbar hidden in fullscreen even while its activity is stopped. */
    public final boolean isWebapp;
    public final WebContentsMonitor contentsMonitor;
    /** The activity's own state notifier; each new value makes the toolbar state recomputed. */
    public final CallbackNotifier<?> activityState;
    public final SystemInsets state = new SystemInsets();
    public final SheetOffsetAnimator offsetAnimator = new SheetOffsetAnimator();
    /** Where the fullscreen changes come from; BrowserFragment removes visibilityObserver from it. */
    public final org.chromium.base.b<BooleanStateListener> visibilitySource;
    public final BooleanStateListener visibilityObserver = new BooleanStateListener() {
        @Override
        public void onVisibilityChanged(boolean visible, boolean overlayShown) {
            fullscreen = visible;
            update(1, true);
        }

        @Override
        public void onEnabledChanged(boolean enabled) {
            // A stopped activity drops its fullscreen content, except in a web app.
            if (!enabled && !isWebapp && fullscreen) {
                fullscreen = false;
                update(1, false);
            }
        }
    };
    public boolean hasToolbar;
    public boolean fullscreen;
    /** What made the last update: 1 fullscreen, 2 the activity's state, 3 the toolbar disposition. */
    public int lastReason;

    public ToolbarController(boolean isWebapp, WebContentsMonitor contentsMonitor,
            CallbackNotifier<?> activityState) {
        this.isWebapp = isWebapp;
        this.contentsMonitor = contentsMonitor;
        this.activityState = activityState;
        this.fullscreen = contentsMonitor.isAttached();
        this.visibilitySource = contentsMonitor.listeners;
        contentsMonitor.addListener(visibilityObserver);
        activityState.add((Callback<Object>) value -> update(2, false));
    }

    /** The toolbar shows when the layout has one and no fullscreen content covers the page. */
    public final boolean isShown() {
        return hasToolbar && !fullscreen;
    }

    /**
     * Moves the toolbar to its shown or hidden offset: animated over 200 ms, or at once (any
     * running animation is cancelled first).
     */
    public final void update(int reason, boolean animate) {
        lastReason = reason;
        boolean shown = isShown();
        SheetOffsetAnimator animator = offsetAnimator;
        if (animate) {
            animator.animateProgress(shown);
            return;
        }
        if (animator.animator != null) {
            animator.animator.cancel();
        }
        animator.progress = shown ? 0.0F : 1.0F;
        animator.applyOffset();
        animator.notifyOffset();
    }
}
