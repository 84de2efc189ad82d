package unnamed;

import android.os.Handler;

/** Follows the network state; its work runs on its handler (RunnableTask kind 23 posts there). */
public final class ConnectivityMonitor {
    public final Handler handler;

    public ConnectivityMonitor(Handler handler) {
        this.handler = handler;
    }
}
