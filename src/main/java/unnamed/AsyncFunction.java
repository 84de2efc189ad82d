package unnamed;

/**
 * A step that turns one value into the next (the kind callbacks' mapping form).
 */
public interface AsyncFunction {
    Object apply(Object input);
}
