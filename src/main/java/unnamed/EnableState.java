/*
 * Single-method interface that reports whether something is currently enabled.
 */
package unnamed;

public interface EnableState {

    boolean isEnabled();
}
