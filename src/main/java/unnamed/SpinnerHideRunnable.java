/*
 * Runs a pending spinner hide: it clears the spinner's pendingHide before calling the optional
 * callback, so the spinner no longer holds this runnable while the callback runs.
 */
package unnamed;

import com.opera.android.custom_views.SpinnerContainer;

public final class SpinnerHideRunnable implements Runnable {
    public final Runnable callback;
    public final SpinnerContainer spinner;

    public SpinnerHideRunnable(SpinnerContainer spinnerContainer, Runnable spinnerCallback) {
        this.spinner = spinnerContainer;
        this.callback = spinnerCallback;
    }

    @Override
    public final void run() {
        this.spinner.pendingHide = null;
        Runnable runnable = this.callback;
        if (runnable != null) {
            runnable.run();
        }
    }
}
