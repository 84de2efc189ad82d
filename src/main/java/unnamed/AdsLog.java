package unnamed;

import android.util.Log;

/** The AdMob provider's log: errors go to the sink, which writes them to the system log. */
public final class AdsLog {
    public static final AdsLogSink sink = (message, error) -> Log.e("Ads", message, error);

    private AdsLog() {
    }

    public static void error(String message, Throwable error) {
        sink.log(message, error);
    }
}
