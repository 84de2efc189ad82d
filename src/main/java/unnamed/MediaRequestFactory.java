package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public final class MediaRequestFactory {
  /** Creates {@link MediaRequest} from a {@link MediaRepresentation}. */
  public static MediaRequest buildRequest(
    MediaRepresentation representation,
    String contentType,
    MediaSegment segment,
    int peerId
  ) {
    Map<String, String> headers = Collections.emptyMap();
    Uri uri = UriResolver.resolve(contentType, segment.referenceUri);
    long rangeOffset = segment.start;
    long packageDownloadSize = segment.length;
    String cacheKey = representation.cacheKey();
    // Without a representation cache key, the segment URI resolved against the first base URL
    // becomes the key, so baseUrls must not be empty.
    if (cacheKey == null) {
      cacheKey = UriResolver.resolve(representation.baseUrls.get(0).url, segment.referenceUri).toString();
    }
    FaqItemStyleable.checkNotNull(uri, "The uri must be set.");
    // Only the segment's byte range is requested: offset and length come from segment.start and
    // segment.length.
    return new MediaRequest(
        uri,
        0L,
        1,
        null,
        headers,
        rangeOffset,
        packageDownloadSize,
        cacheKey,
        peerId,
        null
    );
  }
}
