package unnamed;

/** Where a LazyProvider takes its value from. */
public interface StreamSource<T> extends Provider4<T> {
}
