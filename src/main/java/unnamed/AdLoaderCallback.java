package unnamed;

/**
 * Hears how an ad load it started ends (AbstractAdLoader.start3): loaded, or failed (blocked when
 * the request was not allowed to run).
 */
public interface AdLoaderCallback {
    void onFailed(AbstractAdLoader loader, boolean blocked);

    void onLoaded(AbstractAdLoader loader);
}
