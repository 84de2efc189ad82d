package unnamed;

/**
 * One named entry of a browser fragment's page-callbacks registry (BrowserFragment.PageCallbacksImpl
 * .entries, cleared with the fragment's tabs). The files read no member of it.
 */
public final class ProviderEntry {
}
