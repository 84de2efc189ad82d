/*
 * IOException with two message shapes: one for a mime type that can't be bound to a track group,
 * one for a file operation from src, optionally to dst, with an optional reason.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class SampleQueueException extends IOException {
    public SampleQueueException(String mimeType) {
        super(TextBuilder.join(EnumHelpers.lengthPlus(mimeType, 60), "Unable to bind a sample queue to TrackGroup with mime type ", mimeType, "."));
    }

    public SampleQueueException(File src, File dst, String reason) {
        super(buildMessage(src, dst, reason));
    }

    /**
     * src must be non-null, since its toString starts the message. Example: src "a", dst "b",
     * reason "busy" gives "a -> b: busy"; with dst null it gives "a: busy".
     */
    static private String buildMessage(File src, File dst, String reason) {
        StringBuilder sb = new StringBuilder(src.toString());
        if (dst != null) {
            sb.append(" -> " + dst);
        }
        if (reason != null) {
            sb.append(": " + reason);
        }
        return sb.toString();
    }
}
