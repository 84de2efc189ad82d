/*
 * Exposes a current session and whether the source is active.
 */
package unnamed;

public interface SessionSource {
    Session getSession();

    boolean isActive();
}
