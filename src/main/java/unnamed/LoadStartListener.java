package unnamed;

/** Told when a page starts loading (the loading view starts its animation). */
public interface LoadStartListener {
    void onLoadStarted();
}
