package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The ads code's handler on the main thread. */
public final class AdsMainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private AdsMainThread() {
    }
}
