package unnamed;

/**
 * Something whose use is tracked; a marker its implementations share.
 */
public interface Trackable {
}
