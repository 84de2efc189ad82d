package unnamed;

import android.content.Intent;

/** Handles a started activity's result (ActivityResultForwarder hands results to it). */
public interface ActivityResultHandler {
    void handleResult(int resultCode, Intent data, ResultCallback4 callback);
}
