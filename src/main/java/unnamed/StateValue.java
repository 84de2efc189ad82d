package unnamed;

/**
 * The state a StateHolder2 holds; nothing reads into it.
 */
public interface StateValue {
}
