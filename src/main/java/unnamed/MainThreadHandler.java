package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends TaskRunner.Base {
    public MainThreadHandler() {
        // The Handler is bound to the main looper but is not stored anywhere.
        new Handler(Looper.getMainLooper());
    }
}
