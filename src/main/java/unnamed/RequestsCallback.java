package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

/**
 * Told, by kind, that a statistics report is ready. Kind 2 (the requests report): its delayed
 * sync is scheduled on the main thread.
 */
public final class RequestsCallback implements Callback<AppEvent> {
    public final OperaApplication app;
    public final int kind;

    public RequestsCallback(OperaApplication app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void onResult2(AppEvent event) {
        switch (kind) {
            case 2:
                MainThread.post(new AppTask(app, 7, event));
                return;
            default:
                throw new IllegalArgumentException("Unknown callback kind " + kind);
        }
    }
}
