package unnamed;

/** A source a LazyProvider is made with. */
@SuppressWarnings("rawtypes")
public interface ConnectionStream extends StreamSource {
}
