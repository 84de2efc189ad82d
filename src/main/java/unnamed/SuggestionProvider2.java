/*
 * One search engine entry: a title, a search URL template, an icon, a suggestion URL and a type.
 * buildUrl fills the template with the encoded query. requestSuggestions creates a UrlFetchManager
 * on first use, with the strategy from createStrategy, and passes each valid query to it. Equality
 * and hashing use numericId once it is nonnegative. ProviderFactory chooses between the
 * GoogleSearchEngine, YandexSearchEngine and base classes from the host labels of the search URL.
 */
package unnamed;

import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

import J.N;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.opera.android.browser.obml.Platform;
import com.opera.android.utilities.CachedBitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;

import org.chromium.content_public.common.ResourceRequestBody;
import org.json.JSONException;

public class SuggestionProvider2 implements SuggestionSource {
    /**
     * With this default filter, DefaultStrategy never calls fetchSuggestions. extract then falls
     * through to a null next and returns null, so no suggestions come out until filter is
     * replaced.
     */
    public static final IndexPredicate REJECT_ALL = new SuggestionProvider2.RejectAll();
    public final String suggestUrl;
    public final int type;
    public final String title;
    public final String iconPath;
    public final String urlTemplate;
    public UrlFetchManager suggestionsFetcher;
    public ResourcePackageHolder resourceSource;
    /**
     * -1 marks an entry without an id. Such entries are equal only to themselves and hash by
     * identity.
     */
    public long numericId;
    public IndexPredicate filter;

    public SuggestionProvider2(String title, String urlTemplate, String iconPath, String suggestUrl, int type) {
        this.numericId = -1L;
        this.filter = REJECT_ALL;
        this.title = title;
        this.urlTemplate = urlTemplate;
        this.iconPath = iconPath;
        this.suggestUrl = suggestUrl;
        this.type = type;
    }

    /**
     * Sets method 1 and a single Content-Type header taken from the body, then writes the body
     * into a byte buffer through okio. On an IOException a new empty UrlRequest is returned, not
     * the passed one. The body field is then set from the written bytes.
     */
    public static UrlRequest buildPostRequest(UrlRequest request, RequestBody postBody) {
        request.method = 1;
        HashMap<String, String> headers = new HashMap<>(1);
        headers.put("Content-Type", postBody.contentType().toString());
        request.headers = headers;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        BufferedSink bufferedSink = Okio.buffer(Okio.sink(stream));
        try {
            postBody.writeTo(bufferedSink);
            bufferedSink.flush();
        } catch (IOException e) {
            return new UrlRequest("");
        }
        if ((request.body = ResourceRequestBody.createFromEncodedNativeForm(N.MugoAW_d(stream.toByteArray()))) != null) {
            request.method = 1;
        }
        return request;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getUrl() {
        return this.urlTemplate;
    }

    @Override
    public final boolean isBuiltIn() {
        // Shares the type-5 test with isDefaultEngine, so the two always agree.
        return this.type == 5;
    }

    @Override
    public boolean isGoogleEngine() {
        return this instanceof GoogleSearchEngine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof SuggestionProvider2) {
            SuggestionProvider2 otherProvider = (SuggestionProvider2) other;
            // Both ids must be set. Two id-less providers are never equal, which matches hashCode
            // falling back to identity.
            if (this.numericId >= 0L && otherProvider.numericId >= 0L) {
                return this.numericId == otherProvider.numericId;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into an int. Example: id 5 hashes to 5, and id 1L<<32 hashes to 1.
        return this.numericId >= 0L ? (int) (this.numericId ^ this.numericId >>> 32) : super.hashCode();
    }

    @Override
    public final Bitmap getIcon() {
        if (this.iconPath != null && this.resourceSource != null) {
            ResourcePackageHolder holder;
            // An icon path without a leading '/' names a drawable in the resource package, and a
            // missing name returns null. A path with a leading '/' is a file path, resolved
            // through Platform.
            if (this.iconPath.charAt(0) != '/') {
                holder = this.resourceSource;
                Resources res = holder.resources;
                int resId = res.getIdentifier(this.iconPath, "drawable", holder.packageName);
                return resId != 0 ? BitmapFactory.decodeResource(res, resId) : null;
            } else {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // inScaled false decodes the file at its own pixel size, without density scaling.
                opts.inScaled = false;
                String realPath = Platform.resolvePath(this.iconPath);
                android.util.LruCache<String, CachedBitmap> cache = CachedBitmap.registry.cache;
                CachedBitmap cached = cache.get(realPath);
                if (cached != null) {
                    // A cached bitmap is only reused while the file is unchanged
                    if (cached.file.lastModified() == cached.lastModified) {
                        return cached.bitmap;
                    }
                    cache.remove(realPath);
                }
                Bitmap bitmap = BitmapFactory.decodeFile(realPath, opts);
                if (bitmap != null) {
                    // Only successful decodes are cached, so a file that fails to decode is read
                    // again on each call.
                    cache.put(realPath, new CachedBitmap(realPath, bitmap));
                }
                return bitmap;
            }
        } else {
            return null;
        }
    }

    @Override
    public final boolean isDefaultEngine() {
        return this.type == 5;
    }

    @Override
    public final void cancel() {
        if (this.suggestionsFetcher != null) {
            this.suggestionsFetcher.reset();
        }
    }

    @Override
    public final String buildUrl(String query) {
        try {
            // UTF-8 is supported on every Java platform, so the null branch is not reached in
            // practice.
            return expandTemplate(this.urlTemplate, URLEncoder.encode(query, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Any "%i" becomes 10. Then "%s" or "{searchTerms}" receives the encoded query; without
     * either, the query is appended. Template "...?q=" with query "a b" gives "...?q=a+b".
     */
    public static String expandTemplate(String template, String encodedQuery) {
        String searchUrl = template.replace("%i", Integer.toString(10));
        if (searchUrl.contains("%s") || searchUrl.contains("{searchTerms}")) {
            return searchUrl.replace("%s", encodedQuery).replace("{searchTerms}", encodedQuery);
        }
        return searchUrl + encodedQuery;
    }

    @Override
    public final void requestSuggestions(String query, boolean incognito, SuggestionBuilder builder) {
        // The fetcher is built once, from the filter in place at that moment, so later filter
        // changes do not reach it. An empty suggestUrl returns empty results without creating a
        // fetcher, so the next call checks again.
        if (this.suggestionsFetcher == null) {
            String url = this.suggestUrl;

            if (TextUtils.isEmpty(url)) {
                builder.onResults(Collections.emptyList());
                return;
            }

            SuggestionStrategy strategy = createStrategy(filter);
            this.suggestionsFetcher = new UrlFetchManager(url, strategy);
        }

        UrlFetchManager fetcher = this.suggestionsFetcher;
        // Empty queries and queries longer than 256 characters skip the fetch: the fetcher is
        // reset and empty results are returned.
        if (!TextUtils.isEmpty(query) && query.length() <= 256) {
            URL url;
            try {
                String encodedQuery = URLEncoder.encode(query, "UTF-8");
                // The fetcher's tag serves as the template, so "%s" or "{searchTerms}" in the
                // suggestion URL receives the encoded query.
                String urlString = expandTemplate(fetcher.tag, encodedQuery);
                if (urlString != null) {
                    url = new URL(urlString);
                } else {
                    url = null;
                }
            } catch (UnsupportedEncodingException | MalformedURLException e) {
                url = null;
            }
            if (url != null) {
                UrlFetchManager.FetchRequest request = new UrlFetchManager.FetchRequest(query, incognito, builder, url);
                UrlFetchManager.FetchRequest activeRequest = fetcher.currentRequest;
                // A request equal to the one in flight is dropped, so repeating the same query
                // does not restart the fetch.
                if (activeRequest != null && activeRequest.equals(request)) {
                    return;
                }
                fetcher.reset();
                // With no attempts counted and state not 2, the request loads at once, and state 1
                // moves to 2. Otherwise it is stored as pendingRequest and only scheduled.
                if (fetcher.attempts <= 0) {
                    int state = fetcher.state;
                    if (state != 2) {
                        if (state == 1) {
                            fetcher.state = 2;
                        }
                        fetcher.schedule(false);
                        fetcher.load(request);
                        return;
                    }
                }
                fetcher.pendingRequest = request;
                fetcher.schedule(false);
                return;
            }
        }
        fetcher.reset();
        builder.onResults(Collections.emptyList());
    }

    /**
     * Subclasses can return their own strategy chain. The base uses DefaultStrategy with the given
     * filter.
     */
    public SuggestionStrategy createStrategy(IndexPredicate filter) {
        return new DefaultStrategy(filter);
    }

    /** Only an engine with an image search (the Google engine) builds its request; the others open none. */
    public UrlRequest buildImageRequest(String imageUrl, byte[] imageData, int width, int height) {
        return null;
    }

    @Override
    public UrlRequest parseResponse(String query, byte[] data, int offset, int length) {
        // The base returns a new empty request whatever data it is given.
        return new UrlRequest("");
    }

    @Override
    public final long getId() {
        return this.numericId;
    }

    /**
     * Only file icons (leading '/') are deleted, and only when a resource source is set. The
     * result of File.delete is ignored.
     */
    public final void deleteIconFile() {
        if (this.resourceSource != null && this.iconPath != null && this.iconPath.charAt(0) == '/') {
            (new File(Platform.resolvePath(this.iconPath))).delete();
        }

    }

    private static final class RejectAll implements IndexPredicate {
        private RejectAll() {
        }

        @Override
        public final boolean test(int type) {
            return false;
        }
    }

    public static final class DefaultStrategy extends SuggestionStrategy {
        public DefaultStrategy(IndexPredicate filter) {
            // Asks the filter about type 0.
            super(filter, 0);
        }

        @Override
        public final DownloadItem2.ItemInfo fetchSuggestions(JsonArrayWrapper payload, int limit) throws JSONException {
            return UrlFetchManager.extractString(payload, limit);
        }
    }

    public static final class ProviderFactory {
        public final SuggestionProvider2 provider;

        /**
         * Type 5 always gets the base class. Any other type has its host split on dots, and a
         * label must equal the checked word exactly, so a label that merely contains it does not
         * count. The GoogleSearchEngine check runs before the YandexSearchEngine check.
         */
        public ProviderFactory(String title, String url, String iconName, String suggestUrl, int providerType) {
            if (providerType != 5) {
                String[] hostParts = UrlUtils.getHost(url).split("\\.");
                for (String part : hostParts) {
                    if ("google".equals(part)) {
                        this.provider = new GoogleSearchEngine(title, url, iconName, suggestUrl, providerType);
                        return;
                    }
                }
            }
            if (providerType != 5) {
                String[] hostParts = UrlUtils.getHost(url).split("\\.");
                for (String part : hostParts) {
                    if ("yandex".equals(part)) {
                        this.provider = new YandexSearchEngine(title, url, iconName, suggestUrl, providerType);
                        return;
                    }
                }
            }
            this.provider = new SuggestionProvider2(title, url, iconName, suggestUrl, providerType);
        }
    }

    /**
     * Links strategies into a chain through next. Each strategy tries its own fetch only when the
     * filter accepts its filterType.
     */
    public abstract static class SuggestionStrategy implements UrlFetchManager.Extractor {
        public final IndexPredicate filter;
        public final int filterType;
        public SuggestionStrategy next;

        public SuggestionStrategy(IndexPredicate filter, int filterType) {
            this.filter = filter;
            this.filterType = filterType;
        }

        public abstract DownloadItem2.ItemInfo fetchSuggestions(JsonArrayWrapper payload, int limit) throws JSONException;

        @Override
        public final DownloadItem2.ItemInfo extract(JsonArrayWrapper payload, int limit) throws JSONException {
            if (this.filter.test(this.filterType)) {
                DownloadItem2.ItemInfo result = this.fetchSuggestions(payload, limit);

                // A null result is not final: control moves on to the next strategy. The end of
                // the chain returns null.
                if (result != null) {
                    return result;
                }
            }

            return this.next != null ? this.next.extract(payload, limit) : null;
        }
    }
}
