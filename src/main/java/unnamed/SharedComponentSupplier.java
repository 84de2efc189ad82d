package unnamed;

/**
 * Supplies a component the browser activity shares with its fragments (the dialog queue, the
 * wallpaper manager ...): AppFragmentFactory's providers of them.
 */
public interface SharedComponentSupplier<T> extends Provider4<T> {
}
