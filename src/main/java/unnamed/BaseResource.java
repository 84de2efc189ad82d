package unnamed;

/**
 * A resource that is held and later let go (CloseableBase adds Closeable to it).
 */
public abstract class BaseResource {
}
