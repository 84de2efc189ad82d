package unnamed;

/**
 * Options passed to SessionFactory.create; no option is read.
 */
public final class SessionOptions {
}
