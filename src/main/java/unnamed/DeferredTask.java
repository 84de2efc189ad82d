/*
 * Runnable that captures icon-loading arguments and passes them to IconLoader.loadIcon when run,
 * together with the fixed values 3072 and 10.
 */
package unnamed;

import unnamed.IconLoader;

public final class DeferredTask implements Runnable
{

    public final String name;
    public final int n;
    public final int begin;
    public final int doneFraction;

    public final int doneStep;

    public final IconLoader.IconCallback callback;

    public DeferredTask(final String name, final int n, final int begin,
                        final IconLoader.IconCallback iconCallback) {
        this.name = name;
        this.n = n;
        this.begin = begin;
        // Set to the same value for every task; the constructor offers no way to change these two.
        this.doneFraction = 3072;
        this.doneStep = 10;
        this.callback = iconCallback;
    }

    @Override
    public final void run() {
        IconLoader.loadIcon(this.n, this.begin, this.doneFraction, this.doneStep, this.callback, this.name);
    }
}
