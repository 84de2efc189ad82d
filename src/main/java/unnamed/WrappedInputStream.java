/*
 * Base for input streams that wrap another stream and carry a mode. closeWrapped marks a wrapped
 * NotifyingInputStream as closed, then notifies it; any other wrapped stream is left untouched.
 */
package unnamed;

import java.io.InputStream;

public abstract class WrappedInputStream extends InputStream {
    public final InputStream wrapped;

    public final int mode;

    public WrappedInputStream(final int mode, final InputStream wrapped) {
        this.wrapped = wrapped;
        this.mode = mode;
    }

    public final void closeWrapped() {
        if (this.wrapped instanceof NotifyingInputStream) {
            final NotifyingInputStream source = (NotifyingInputStream)this.wrapped;
            source.closed = true;
            source.notifyClosed();
        }
    }
}
