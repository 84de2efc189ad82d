package unnamed;

/**
 * One named entry of a browser fragment's page-callbacks registry (BrowserFragment.PageCallbacksImpl
 * .entries, cleared with the fragment's tabs): the maker of the browser's own page for an
 * operaui:// host, which a tab showing that host's address shows.
 */
public final class ProviderEntry {
    public final TabFactory factory;

    public ProviderEntry(TabFactory factory) {
        this.factory = factory;
    }
}
