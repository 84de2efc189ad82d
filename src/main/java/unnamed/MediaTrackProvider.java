package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.List;
import java.util.Map;

/**
 * Represents an entity which can provide an array of {@link Extractor}s for the specified source
 */
public interface MediaTrackProvider {

    /**
     * @return the default array of {@link Extractor}s.
     */
    Extractor[] getDefaultTracks();

    /**
     * @return an array of {@link Extractor}s for the provided source uri.
     * Defaults to {@link #getDefaultTracks()}.
     */
    default Extractor[] getTracks(Uri sourceUri, Map<String, List<String>> headers) {
        // The source uri and headers are ignored here; implementations override this for tracks
        // that depend on the source.
        return getDefaultTracks();
    }

}
