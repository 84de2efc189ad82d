/*
 * Task that sends one ping on a PeerConnection's writer each time it runs. A write failure is
 * handed to failConnection instead of being thrown, and runOnce returns -1 on both paths.
 */
package unnamed;

import java.io.IOException;

public final class ReconnectTask extends Task {
    public final PeerConnection connection;

    public ReconnectTask(String name, PeerConnection connection) {
        super(name, true);
        this.connection = connection;
    }

    @Override
    public final long runOnce() {
        PeerConnection connection = this.connection;
        connection.getClass();
        try {
            connection.writer.ping(2, 0, false);
        } catch (IOException iOException) {
            connection.failConnection(iOException);
        }
        return -1;
    }
}
