/*
 * When run, sets the held spinner container's progress to 1.0, passing null as the second
 * argument.
 */
package unnamed;

import com.opera.android.custom_views.SpinnerContainer;

public final class SpinnerRunnable implements Runnable {
    public final SpinnerContainer container;

    public SpinnerRunnable(SpinnerContainer container) {
        this.container = container;
    }

    @Override
    public final void run() {
        this.container.setProgress(1.0F, null);
    }
}
