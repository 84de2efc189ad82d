/*
 * Boot listener that holds one push message until the library finishes starting. On success it
 * passes the message to GCMDriver. On failure it ends the whole process with status -1.
 */
package unnamed;

import com.opera.android.LibraryBootstrap;

import org.chromium.components.gcm_driver.GCMDriver;

public final class GcmDriverListener implements LibraryBootstrap.BootListener {
    public final PushMessage payload;

    public GcmDriverListener(PushMessage payload) {
        this.payload = payload;
    }

    @Override
    public final void onBootFailed(LibraryBootstrap.BootError error) {
        System.exit(-1);
    }

    @Override
    public final void onBootReady() {
        GCMDriver.a(this.payload);
    }
}
