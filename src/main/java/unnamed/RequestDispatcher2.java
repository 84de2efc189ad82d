package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The ad SDK's queue of network fetches (NativeAdData): each submitted request is fetched off the
 * main thread, one at a time, and its listener gets the bytes, or its error listener the failure.
 */
public final class RequestDispatcher2 {
    public static final RequestDispatcher2 instance = new RequestDispatcher2();

    public final Executor executor = Executors.newSingleThreadExecutor();

    public final void submit(UrlRequest2 request) {
        executor.execute(new ScriptDownloadTask(request.method, request.url, request.errorListener, request.listener));
    }
}
