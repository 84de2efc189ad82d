/*
 * A TimeSource that reads the wall clock, in milliseconds since the Unix epoch.
 */
package unnamed;

public final class SystemTimeSource implements TimeSource {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
