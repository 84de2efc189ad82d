/*
 * Runnable that calls the host's refresh each time it runs.
 */
package unnamed;

public final class RefreshRunnable implements Runnable {
    public final RefreshHost host;

    public RefreshRunnable(RefreshHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.refresh();
    }
}
