package unnamed;

/**
 * A node of a parsed JSON-like tree: an object of named nodes (StringKeyedBundle) or the null
 * node (UnitSingleton).
 */
public abstract class BaseSingleton {
}
