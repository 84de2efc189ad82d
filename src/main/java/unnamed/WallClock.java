package unnamed;

/**
 * The current wall clock time.
 */
public interface WallClock {
    long currentTimeMillis();
}
