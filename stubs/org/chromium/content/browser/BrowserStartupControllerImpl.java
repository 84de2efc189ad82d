package org.chromium.content.browser;

/** Stands in for the browser engine's startup controller: it keeps whether startup succeeded. */
public class BrowserStartupControllerImpl {
    /** Whether startup succeeded. */
    public boolean g;

    /** Records that startup has finished with a result (0 success, 1 failure). */
    public void c(int result) {
        g = result == 0;
    }
}
