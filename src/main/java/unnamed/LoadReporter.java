package unnamed;

/**
 * Told of an AsyncLoader's loads (the loader keeps it as its reporter); no load reports anything
 * to it yet.
 */
public interface LoadReporter {
}
