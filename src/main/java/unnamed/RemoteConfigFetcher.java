/*
 * Fetches a remote text resource over HTTPS and classifies the response. fetch runs a task built
 * from this fetcher, the request and the query, then chains its result into a background task that
 * holds the caller's matcher. fetchConfig does the blocking work: it builds the URL and headers
 * from the request, executes the call and maps the status code to a FetchResult.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemoteConfigFetcher implements EventStore {
    public final TaskExecutor client;
    public final Function0<PersistentData> timeProvider;
    public final ValueProvider<ClientConfig> responseProvider;

    public RemoteConfigFetcher(TaskExecutor client, ValueProvider<ClientConfig> responseProvider, Function0<PersistentData> timeProvider) {
        this.client = client;
        this.responseProvider = responseProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public final void fetch(CacheKey4 request, EventStore.EventQuery query, Function1<? super EventStore.EventRecord, Unit> requestMatcher) {
        // The first step runs through submit and the second through submitBackground; chainTo
        // links them and buildAndRun starts the chain with a null input.
        ProxyCallback proxyCallback = new ProxyCallback(0, this, request, query);
        ChainedTask.ChainBuilder chain = this.client.submit(proxyCallback);
        DelegatingCallback4 resultCallback = new DelegatingCallback4(requestMatcher, 0, this);
        ChainedTask.ChainBuilder eachFlush = this.client.submitBackground(resultCallback);
        chain.chainTo(eachFlush);
        chain.buildAndRun(null);
    }

    public final RemoteConfigFetcher.FetchResult fetchConfig(CacheKey4 request, EventStore.EventQuery query) throws IOException {
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        HttpUrl.Builder url = new HttpUrl.Builder();
        url.scheme("https");
        // Host, path and optional API key all come from request.header; the other request fields
        // become query parameters.
        url.host(request.header.second);
        String path = request.header.third;
        // Adds every part of the path between '/' or '\' as its own segment
        int start = 0;
        // A do-while guarantees at least one segment; since it repeats while start is at most the
        // length, "v1/cfg" gives "v1" and "cfg", while "v1/" adds a trailing empty segment.
        do {
            int end = TextSearch.delimiterOffset(start, path.length(), path, "/\\");
            url.addPathSegment(path.substring(start, end));
            start = end + 1;
        } while (start <= path.length());
        url.addQueryParameter("bundle", request.host);
        url.addQueryParameter("product", request.path);
        url.addQueryParameter("language", request.query);
        url.addQueryParameter("country", request.scheme);
        url.addQueryParameter("features", String.valueOf(request.port));
        requestBuilder.url = url.build();
        String apiKey = request.header.first;
        if (apiKey != null) {
            requestBuilder.headers.add("Api-Key", apiKey);
        }
        // Only a Since query adds If-Modified-Since; Any and any other query send an unconditional
        // request.
        if (!Intrinsics.areEqual(query, EventStore.EventQuery.Any.INSTANCE)) {
            if (query instanceof EventStore.EventQuery.Since) {
                long timestamp = ((EventStore.EventQuery.Since) query).timestamp;
                // HTTP date form in GMT; Locale.US keeps day and month names in English.
                DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));

                // For example a timestamp of 2001 is odd, so the calendar gets 2001 >> 1 = 1000
                // ms.
                Calendar calendar = Calendar.getInstance();
                // An odd finite value holds the milliseconds shifted left by one; anything else is converted
                calendar.setTimeInMillis(((int) timestamp & 1) == 1 && !PersistentData.isInfinite(timestamp)
                        ? timestamp >> 1 : PersistentData.toLong(timestamp, TimeScale.MILLISECONDS));

                String format2 = format.format(calendar.getTime());
                requestBuilder.headers.add("If-Modified-Since", format2);
            }
        }
        HttpRequest httpRequest = requestBuilder.build();
        Article response = this.responseProvider.getValue().newCall(httpRequest).execute();
        try {
        // 204 and 404 both mean NotFound, 304 answers the If-Modified-Since header and 410 is
        // Gone; other successful codes carry a body, and any other code throws.
        switch (response.code) {
            case 204:
            case 404:
                return FetchResult.NotFound.INSTANCE;
            case 304:
                return FetchResult.NotModified.INSTANCE;
            case 410:
                return FetchResult.Gone.INSTANCE;
            default:
                if (response.isSuccessful()) {
                    ResponseBody body = response.body;
                    String bodyString = body != null ? body.string() : null;
                    // A missing, empty or blank body counts as NoContent rather than an empty
                    // Content.
                    if (bodyString == null || TextUtils2.isBlank(bodyString)) {
                        return FetchResult.NoContent.INSTANCE;
                    }
                    return new FetchResult.Content(bodyString);
                }
                throw new IOException("Request failed with error code: " + response.code);
        }
        } finally {
            // Closing in finally frees the body on every return and on the thrown error; string()
            // has already read it by then.
            if (response.body != null) {
                response.body.close();
            }
        }
    }

    /**
     * Closed set of outcomes: four shared singletons plus Content, the only one carrying data.
     */
    public static abstract class FetchResult {
        public static final class Gone extends FetchResult {
            public static final RemoteConfigFetcher.FetchResult.Gone INSTANCE = new RemoteConfigFetcher.FetchResult.Gone();
        }

        public static final class NotFound extends FetchResult {
            public static final RemoteConfigFetcher.FetchResult.NotFound INSTANCE = new RemoteConfigFetcher.FetchResult.NotFound();
        }

        public static final class NoContent extends FetchResult {
            public static final RemoteConfigFetcher.FetchResult.NoContent INSTANCE = new RemoteConfigFetcher.FetchResult.NoContent();
        }

        public static final class Content extends FetchResult {
            public final String body;

            public Content(String bodyString) {
                this.body = bodyString;
            }
        }

        public static final class NotModified extends FetchResult {
            public static final RemoteConfigFetcher.FetchResult.NotModified INSTANCE = new RemoteConfigFetcher.FetchResult.NotModified();
        }
    }
}
