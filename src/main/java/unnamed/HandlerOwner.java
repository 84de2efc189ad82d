package unnamed;

import android.os.Handler;

/** Holds the handler that work is posted to (HandlerExecutor3 reads it at each execute); null until set. */
public class HandlerOwner {
    public Handler handler;
}
