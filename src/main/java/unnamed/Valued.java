/*
 * Exposes a single int value, and LevelValue implements it.
 */
package unnamed;

public interface Valued {
    public int getValue();
}
