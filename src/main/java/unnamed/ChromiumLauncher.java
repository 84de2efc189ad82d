package unnamed;

import com.opera.android.utilities.MainThread;

/**
 * Starts the browser engine's browser process for LibraryBootstrap and tells the caller when it
 * is up. The engine here is the stand-in in stubs/, which has no native process to bring up: the
 * start succeeds at once, and the callback hears it on the main thread after start returns, as it
 * would hear the asynchronous start of a real engine.
 */
public final class ChromiumLauncher {
    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    private static ChromiumLauncher instance;

    public static synchronized ChromiumLauncher getInstance() {
        if (instance == null) {
            instance = new ChromiumLauncher();
        }
        return instance;
    }

    public void start(Callback callback) {
        MainThread.post(callback::onSuccess);
    }
}
