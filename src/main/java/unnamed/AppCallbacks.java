package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

/**
 * One result callback the application hands out; the kind picks what it does with the result,
 * and the target must have the type that kind casts it to.
 */
public final class AppCallbacks implements Callback<Object> {
    public final Object target;
    public final int kind;

    public AppCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object result) {
        switch (this.kind) {
            case 1:
                // A behaviour report is ready: its delayed sync is scheduled on the main thread.
                MainThread.post(new AppTask((OperaApplication) this.target, 7, (AppEvent) result));
                return;
            case 4: {
                // The device's density label (ARC devices only) becomes the engine's scale factor.
                String scale = (String) result;
                if (scale != null) {
                    ((CommandLine) this.target).appendSwitchWithValue("force-device-scale-factor", scale);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown callback kind " + this.kind);
        }
    }
}
