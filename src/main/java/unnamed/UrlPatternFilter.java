package unnamed;

/**
 * A filter over URL patterns that can reload its patterns (ViewTaskRunnable kind 4 asks it to).
 * Where the patterns come from is the filter's own.
 */
public abstract class UrlPatternFilter {
    public abstract void reload();
}
