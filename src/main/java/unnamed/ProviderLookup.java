package unnamed;

/**
 * The page-callbacks registry a browser fragment hands its tabs (BrowserFragment.PageCallbacksImpl,
 * which keeps its ProviderEntry values by name). The tabs call nothing on it through this type.
 */
public interface ProviderLookup {
}
