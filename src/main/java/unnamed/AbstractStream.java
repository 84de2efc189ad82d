package unnamed;

/** A provider of T that hands on what another source gives (LazyProvider). */
public abstract class AbstractStream<T> implements Provider4<T> {
}
