/*
 * Holds the ad request types. Concrete subclasses turn a placement and index into an Ad2.
 * UrlAdRequest parses an ad id and media type from its URL's query and sends the URL as a request.
 * LoadCallback handles that request's outcome by ignoring failures and closing any response.
 * CacheKey builds a string key from an ad spec, a placement and an index, and keeps the click
 * callback and headers beside it.
 */
package unnamed;

import android.net.Uri;

import com.opera.android._ads.Ad2;
import com.opera.api.Callback;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class AdRequest {
    public abstract Ad2 createAd(GbSdkAdProvider.AdClickHandler clickHandler, AdPlacement request, int index);

    public static final class UrlAdRequest extends Ad2.BlockReason {
        public final String url;
        public final String adId;
        public final String mediaType;

        public UrlAdRequest(Ad2.BlockReason.ReasonKind reasonKind, String url) {
            super(reasonKind);
            this.url = url;
            // A missing "a" or "m" parameter leaves adId or mediaType null, so getTitle or
            // getMessage then returns null.
            Uri uri = Uri.parse(url);
            this.adId = uri.getQueryParameter("a");
            this.mediaType = uri.getQueryParameter("m");
        }

        @Override
        public final String getTitle() {
            return this.adId;
        }

        @Override
        public final String getMessage() {
            return this.mediaType;
        }

        @Override
        public final void execute() {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.url(this.url);

            HttpRequest request = builder.build();
            // The call is enqueued, so execute returns at once and its outcome never reaches the
            // caller.
            new ClientConfig(NetworkSetup.ClientFactories.clientProvider.get())
                    .newCall(request)
                    .enqueue(new LoadCallback());
        }
    }

    public static final class CacheKey {
        public final Callback<AdResult> callback;
        public final Map<AdEvent2, List<String>> headers;
        public final String key;

        public CacheKey(GbSdkAdProvider.AdClickHandler callback, AdSpec spec, Map headers, AdPlacement request, String replacementA,
                        String replacementB, int index, long timestamp) {
            this.callback = callback;
            this.headers = headers;
            // Only spec, request and index shape the key, as in "<hash>,3" for index 3; headers,
            // replacementA, replacementB and timestamp do not.
            this.key = Arrays.hashCode(new Object[]{Integer.valueOf(spec.hashCode()),
                    Integer.valueOf(request.hashCode())}) + "," + index;
        }

        public static String replaceSegment(int index, String source, String replacement) {
            // Replaces exactly ten characters starting at index: index 2 on "ab0123456789cd" with
            // "X" gives "abXcd". Throws StringIndexOutOfBoundsException when source is shorter
            // than index + 10.
            return source.substring(0, index) + replacement + source.substring(index + 10);
        }
    }
}
