package unnamed;

import android.content.Intent;

/** Starts an activity for a result and hands the result to the callback. */
public interface ActivityStarter {
    void launchForResult(Intent intent, ResultCallback callback);

    /** Receives the started activity's result. */
    interface ResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }
}
