package unnamed;

/**
 * The base of a class that overrides nothing (ActivityPushDispatcher). C3: the first-commit
 * BarcodeWriterBase is the merged base with ~45 abstract methods.
 */
public abstract class BarcodeWriterBase5 {
}
