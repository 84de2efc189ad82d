package unnamed;

/**
 * Marks a value that can be kept in a Bundle (PartitionMap and its ranges).
 */
public interface BundleCompatible {
}
