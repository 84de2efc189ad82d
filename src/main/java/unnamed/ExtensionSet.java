package unnamed;

/**
 * The extensions set on one message, keyed by their descriptors (ExtensionSchema hands them out).
 *
 * @param <T> the descriptor type of the extensions
 */
public final class ExtensionSet<T extends ExtensionSet.Descriptor<T>> {
    /** Describes one extension field. */
    public interface Descriptor<T extends Descriptor<T>> {
    }
}
