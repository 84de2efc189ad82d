package unnamed;

/**
 * The storage accessor a ComponentProvider hands out; its users reach the stores through the
 * component's other accessors, so it names no operation of its own.
 */
public interface StorageClient {
}
