package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers work is sent to. */
public final class DispatcherHolder {
    /** Blocking I/O. */
    public final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
}
