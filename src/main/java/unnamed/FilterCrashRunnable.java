/*
 * Rethrows a captured RuntimeException, wrapped with the filter's name, on whichever thread runs
 * it, so the failure surfaces there with the original as its cause.
 */
package unnamed;

public final class FilterCrashRunnable implements Runnable {
    public FilterCrashRunnable(BitmapFilter filter, RuntimeException exception) {
        this.filter = filter;
        this.exception = exception;
    }

    public final BitmapFilter filter;
    public final RuntimeException exception;

    @Override
    public final void run() {
        throw new RuntimeException("Filter " + filter.getName() + " crashed with exception.",
                exception);
    }
}
