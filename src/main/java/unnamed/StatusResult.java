/*
 * Wraps a fixed Status as a media result. getStatus returns it unchanged and getMediaError always
 * returns null, so callers never see a media error.
 */
package unnamed;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

/**
 * Result implementation that wraps {@link com.google.android.gms.common.api.Status}.
 */
public final class StatusResult implements CastSession.MediaResult {

    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public MediaError getMediaError() {
        return null;
    }
}
