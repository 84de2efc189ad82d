package unnamed;

import android.content.Intent;

/** Takes a started activity's result (ActivityResultForwarder2 hands it on, with no callback). */
public interface ResultTarget {
    void deliverResult(int requestCode, Intent data, ResultCallback4 callback);
}
