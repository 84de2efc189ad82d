package unnamed;

/**
 * The callback behind a created source (ObservableCreate): it runs once per subscriber with that
 * subscriber's emitter; a throw from it reaches the subscriber as its error.
 */
public interface EmitterSource {
    void subscribe(Emitter emitter) throws Throwable;
}
