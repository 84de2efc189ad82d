package unnamed;

/**
 * Run once the settings home's search field is laid out, by kind: 0 the search scroll listener
 * takes the field's bottom edge as the scroll position past which the search menu item shows.
 */
public final class SearchFieldLayoutRunnable implements Runnable {
    public final SettingsNewFragment.SearchScrollListener listener;
    public final int kind;

    public SearchFieldLayoutRunnable(SettingsNewFragment.SearchScrollListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        listener.lastScrollY = listener.getSearchField().getBottom();
    }
}
