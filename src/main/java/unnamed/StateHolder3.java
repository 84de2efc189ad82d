/*
 * Mutable pair of a view state and an active flag, with no behavior of its own.
 */
package unnamed;

public final class StateHolder3 {
    public ViewState state;
    public boolean active;
}
