package unnamed;

import com.opera.api.Callback;

import org.chromium.mojo.system.impl.WatcherImpl;

/**
 * The connector of a message pipe (ChannelRouter's channel): it sends messages down the pipe, and
 * the watcher tells it when the pipe can be read; what arrives goes to the incoming receiver, a
 * failure of the pipe to the error handler (incomingHandler). The engine's pipes are a stand-in:
 * nothing is written to or read from them.
 */
public final class MessageChannel2 {
    public final MojoMessage handle;
    public final WatcherImpl watcher;
    /** Told by the watcher how a wait on the pipe ended: 0 when it can be read. */
    public final Callback<Integer> watchCallback = this::onWatcherResult;
    public MessageReceiver incomingReceiver;
    public ServiceProvider2 incomingHandler;
    public boolean closed;

    public MessageChannel2(MojoMessage handle, WatcherImpl watcher) {
        this.handle = handle;
        this.watcher = watcher;
    }

    /** Sends the message down the pipe; the stand-in pipe takes none, so false. */
    public final boolean receive(PrintableTab message) {
        return false;
    }

    /** Closes the pipe, and the incoming receiver with it. */
    public final void close() {
        if (closed) {
            return;
        }
        closed = true;
        handle.close();
        MessageReceiver receiver = incomingReceiver;
        incomingReceiver = null;
        if (receiver != null) {
            receiver.close();
        }
    }

    /** A wait that did not end readable means the pipe failed: it closes and the error is told. */
    private void onWatcherResult(Integer result) {
        if (result != null && result == 0) {
            return;
        }
        close();
        ServiceProvider2 handler = incomingHandler;
        if (handler != null) {
            handler.onConnectionError(new ConnectionError("The message pipe failed: " + result));
        }
    }
}
