/*
 * Reports browser startup's outcome to a callback when run: onSuccess if the controller's g field
 * is true, otherwise onFailure.
 */
package unnamed;

import org.chromium.content.browser.BrowserStartupControllerImpl;

public final class StartupCompletionRunnable
implements Runnable {
    public final BrowserStartupControllerImpl controller;
    public final StartupController.StartupCallback callback;

    public StartupCompletionRunnable(BrowserStartupControllerImpl controller, StartupController.StartupCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Read at run time, not when the runnable is built, so the value current at execution
        // decides which callback fires.
        boolean succeeded = this.controller.g;
        StartupController.StartupCallback start = this.callback;
        if (succeeded) {
            start.onSuccess();
        } else {
            start.onFailure();
        }
    }
}
