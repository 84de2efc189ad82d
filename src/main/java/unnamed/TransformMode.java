package unnamed;

/**
 * How an edited image object is transformed.
 */
public enum TransformMode {
    DEFAULT
}
