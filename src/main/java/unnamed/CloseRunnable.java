/*
 * Defers a close: running this calls close() on the held ChannelRouter, on whatever thread runs
 * it.
 */
package unnamed;

public final class CloseRunnable implements Runnable {

    public final ChannelRouter target;

    public CloseRunnable(final ChannelRouter target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.close();
    }
}
