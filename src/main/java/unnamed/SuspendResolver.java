package unnamed;

/**
 * A suspending read of one value (the compiled form of a Kotlin suspend function taking nothing):
 * CallbackAdapter5 answers it with a CachedValueSource's value.
 */
public interface SuspendResolver {
    Object resolve(kotlin.coroutines.Continuation request);
}
