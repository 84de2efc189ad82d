/*
 * Turns a DASH segment of a Representation into an ExoPlayer DataSpec that covers that segment's
 * byte range.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Collections;
import java.util.Map;

public final class MediaRequestFactory {
  /** Creates {@link DataSpec} from a {@link Representation}. */
  public static DataSpec buildRequest(
    Representation representation,
    String contentType,
    RangedUri segment,
    int peerId
  ) {
    Map<String, String> headers = Collections.emptyMap();
    Uri uri = segment.resolveUri(contentType);
    long rangeOffset = segment.start;
    long packageDownloadSize = segment.length;
    String cacheKey = representation.getCacheKey();
    // With no cache key set, the key is the segment URI resolved against the first base URL, so
    // that list must not be empty.
    if (cacheKey == null) {
      cacheKey = segment.resolveUriString(representation.baseUrls.get(0).url);
    }
    FaqItemStyleable.checkNotNull(uri, "The uri must be set.");
    // The segment start is passed twice and its length once, with peerId and the empty header map
    // last.
    return new DataSpec(
        uri,
        1,
        null,
        rangeOffset,
        rangeOffset,
        packageDownloadSize,
        cacheKey,
        peerId,
        headers
    );
  }
}
