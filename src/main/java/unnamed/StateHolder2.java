package unnamed;

/**
 * Holds a single StateValue that can be read and replaced.
 */
public interface StateHolder2 {

  /** Returns the current state. */
  StateValue getState();

  /** Sets the state. */
  void setState(StateValue state);

  long getTimestamp();
}
