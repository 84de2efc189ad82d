package unnamed;

import java.util.Random;

/** Random delays that spread requests of many clients over a window. */
public final class RandomJitter {
    private final Random random = new Random();

    /** A random delay in [0, window) ms; 0 for an empty window. */
    public final long next(long window) {
        if (window <= 0) {
            return 0;
        }
        return (long) (random.nextDouble() * window);
    }
}
