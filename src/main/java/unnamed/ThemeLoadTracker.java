package unnamed;

/** Hears when a theme starts loading, with the time it started (ResultHandler4 kind 1). */
public interface ThemeLoadTracker {
    void onLoadStarted(long startTime);
}
