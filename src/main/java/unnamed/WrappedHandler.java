package unnamed;

import android.os.Handler;

/**
 * A handler made by a clock source, for posting a player's work to its thread.
 */
public final class WrappedHandler {
    public final Handler handler;

    public WrappedHandler(Handler handler) {
        this.handler = handler;
    }
}
