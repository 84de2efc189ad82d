package unnamed;

/** Told when a load finished: loaded, or failed. */
public interface LoadCallback3 {
    void onLoaded();

    void onError();
}
