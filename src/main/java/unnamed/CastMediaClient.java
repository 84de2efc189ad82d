package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** The cast media client's shared parts: its log tag and the queue operations run on its channel. */
public final class CastMediaClient {
    public static final CastLogger LOG = new CastLogger("RemoteMediaClient");

    private CastMediaClient() {
    }

    /** One queue operation run on the media channel; its pending result reports the outcome. */
    public interface Operation {
        BasePendingResult run(CastSession session);
    }
}
