package unnamed;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects the errors of a stream's sources: each added error joins the ones before it, until the
 * collector is terminated, after which nothing more is added.
 */
public final class ErrorCollector extends AtomicReference<Throwable> {

    /** Adds the error; false (and the error left out) once the collector is terminated. */
    public final boolean tryAdd(Throwable t) {
        return ExceptionHelper.addThrowable(this, t);
    }

    /** Ends collecting and returns what was collected: null for no error. */
    public final Throwable terminate() {
        return ExceptionHelper.terminate(this);
    }
}
