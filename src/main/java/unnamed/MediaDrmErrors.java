/*
 * Type checks telling whether a throwable is a NotProvisionedException or a
 * DeniedByServerException; a null argument gives false.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

public final class MediaDrmErrors {
    public static boolean isNotProvisioned(Throwable t) {
        return t instanceof NotProvisionedException;
    }

    public static boolean isDeniedByServer(Throwable t) {
        return t instanceof DeniedByServerException;
    }
}
