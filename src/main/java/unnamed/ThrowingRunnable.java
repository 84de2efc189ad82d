/*
 * Each run throws NullPointerException carrying the builder's text as read at run time, not at
 * construction.
 */
package unnamed;

public final class ThrowingRunnable implements Runnable {
    public final StringBuilder message;

    public ThrowingRunnable(StringBuilder sb) {
        this.message = sb;
    }

    @Override
    public final void run() {
        throw new NullPointerException(this.message.toString());
    }
}
