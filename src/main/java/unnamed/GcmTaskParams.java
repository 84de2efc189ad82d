package unnamed;

import android.os.Bundle;

/**
 * Stand-in for Google Play services' GCM TaskParams (play-services-gcm is not served): the tag
 * a task was scheduled under and the extras scheduled with it.
 */
public final class GcmTaskParams {
    public final String tag;
    public final Bundle extras;

    public GcmTaskParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }
}
