package unnamed;

/**
 * What an ad loader keeps as the listener of the load it started (AbstractAdLoader.listener);
 * the loader reports to it as an AdLoaderCallback.
 */
public interface LoaderCallback {
}
