package unnamed;

/**
 * Receives the element callbacks of a tree (CombinedListener joins it with TreeListener).
 */
public interface ElementListener {
}
