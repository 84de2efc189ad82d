package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An input stream that tells its owner (once) when it is closed. */
public class NotifyingInputStream extends FilterInputStream {
    public boolean closed;
    public final Runnable onClosed;
    private boolean notified;

    public NotifyingInputStream(InputStream in, Runnable onClosed) {
        super(in);
        this.onClosed = onClosed;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        try {
            super.close();
        } finally {
            notifyClosed();
        }
    }

    /** Runs the owner's callback, the first time only. */
    public void notifyClosed() {
        if (!notified) {
            notified = true;
            if (onClosed != null) {
                onClosed.run();
            }
        }
    }
}
