package unnamed;

import java.util.concurrent.Executor;

/** Where token requests run (CallbackDispatcher kind 14 queues them on its executor). */
public final class TokenRequester {
    public final Executor executor;

    public TokenRequester(Executor executor) {
        this.executor = executor;
    }
}
