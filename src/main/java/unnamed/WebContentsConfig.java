package unnamed;

/**
 * What a page's content view is set up with (WebContentsWrapper.configure), for example the
 * navigation delegate config of a tab's content; null for content without one.
 */
public interface WebContentsConfig {
}
