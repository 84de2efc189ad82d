package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * Represents an entity which can provide an array of {@link MediaTrack}s for the specified source
 */
public interface MediaTrackProvider {

    /**
     * @return the default array of {@link MediaTrack}s.
     */
    MediaTrack[] getDefaultTracks();

    /**
     * @return an array of {@link MediaTrack}s for the provided source uri.
     * Defaults to {@link #getDefaultTracks()}.
     */
    default MediaTrack[] getTracks(Uri sourceUri, Map<String, List<String>> headers) {
        // The source uri and headers are ignored here; implementations override this for tracks
        // that depend on the source.
        return getDefaultTracks();
    }

}
