package unnamed;

/**
 * Hears when an ad list's pause gate (AdsScrollListener.AdsPauseGate) changes between paused
 * (the list is scrolling, queued ad loads wait) and running. Told only on real changes, after any
 * released loads have started.
 */
public interface AdsPauseObserver {
    void onPauseChanged(boolean paused);
}
