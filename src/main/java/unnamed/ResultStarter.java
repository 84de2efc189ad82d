package unnamed;

import android.content.Intent;

/** Starts an activity for its result and hands the result to a callback. */
public interface ResultStarter {
    /** Receives the started activity's result data and result code. */
    interface Callback {
        void onResult(Intent data, int resultCode);
    }

    void startActivityWithCallback(Intent intent, Callback callback);
}
