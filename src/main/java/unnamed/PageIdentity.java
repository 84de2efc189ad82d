package unnamed;

/**
 * Which screen a page is, for statistics, and whether it covers the whole window (a modal page
 * shows a close button, on a tablet it is not shown as a dialog).
 */
public final class PageIdentity {
    public final Enum<?> screen;
    public final boolean modal;
    /** The same flag, under the names the flow and settings pages read. */
    public final boolean expanded;
    public final boolean fullscreen;
    /** Set when the page is attached inside the navigation panel (PanelFragmentCallbacks). */
    public boolean inNavigationPanel;

    public PageIdentity(Enum<?> screen) {
        this(screen, false);
    }

    public PageIdentity(Enum<?> screen, boolean modal) {
        this.screen = screen;
        this.modal = modal;
        this.expanded = modal;
        this.fullscreen = modal;
    }
}
