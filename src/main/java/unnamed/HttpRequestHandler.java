/*
 * Runs one asynchronous OkHttp request to url and delivers its outcome on the main thread. execute
 * builds the request, lets the subclass's configureRequest set headers and method, and enqueues it
 * with this object as the callback. onResponse reads the whole body through readBody and posts a
 * SuccessNotifier; a read IOException is routed into onFailure, which sorts the exception into a
 * FailureType and posts a FailureNotifier. retriesLeft is a countdown that shouldRetry spends, and
 * call keeps the latest enqueued call.
 */
package unnamed;

import kotlin.io.CloseableKt;

import okio.BufferedSource;

import okhttp3.internal.Util;

import okhttp3.ResponseBody;

import okhttp3.Response;

import okhttp3.Request;

import okhttp3.OkHttpClient;

import okhttp3.Callback;

import okhttp3.Call;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import com.opera.android.utilities.MainThread;

public abstract class HttpRequestHandler implements Callback {
    public static final SharedClientProvider CLIENT_PROVIDER = new SharedClientProvider();
    public Call call;
    public final OkHttpClient client;
    public int retriesLeft;
    public final String url;

    public enum FailureType {
        TIMEOUT,
        CONNECT_FAILED,
        COMMUNICATION_ERROR,
        SSL_ERROR
    }

    public abstract void onError(String error);

    public abstract void parseBody(Response response, byte[] bodyBytes);

    public HttpRequestHandler(String url, OkHttpClient client, int retryCount) {
        this.url = url;
        this.client = client;
        this.retriesLeft = retryCount;
    }

    public final void execute() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(url);
        configureRequest(builder);
        Request request = builder.build();
        call = client.newCall(request);
        // Runs asynchronously; this object receives onFailure or onResponse.
        call.enqueue(this);
    }

    public abstract void configureRequest(okhttp3.Request.Builder builder);

    @Override
    public final void onFailure(Call call, IOException e) {
        FailureType failureType;
        // Checks run in order: a socket timeout first, then the three connect-level errors, then
        // SSL, with everything else a communication error; an UnknownHostException, for example,
        // becomes CONNECT_FAILED.
        boolean timedOut = e instanceof SocketTimeoutException;
        if (timedOut) {
            failureType = FailureType.TIMEOUT;
        } else if (e instanceof ConnectException || (e instanceof NoRouteToHostException) || (e instanceof UnknownHostException)) {
            failureType = FailureType.CONNECT_FAILED;
        } else {
            failureType = e instanceof SSLException ? FailureType.SSL_ERROR : FailureType.COMMUNICATION_ERROR;
        }
        MainThread.post(new FailureNotifier(this, failureType, call, e));
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        byte[] bytes;
        ResponseBody body = null;
        try {
            try {
                body = response.body();
                // A body that cannot be read is treated like a transport failure, so it gets the
                // same classification and notification.
                bytes = readBody(response, body);
            } catch (final IOException e) {
                onFailure(call, e);
                return;
            }
        } finally {
            // The finally block closes the body before either the early return after onFailure or
            // the success post.
            Util.closeQuietly(body);
        }
        MainThread.post(new SuccessNotifier(this, response, bytes));
    }

    public boolean shouldRetry(FailureType errorType) {
        int i = this.retriesLeft;
        // Each true answer spends one retry: a retryCount of 2 gives true, true, then false.
        if (i > 0) {
            this.retriesLeft = i - 1;
            return true;
        }
        return false;
    }

    public byte[] readBody(Response response, ResponseBody body) throws IOException {
        long contentLength = body.contentLength();
        // A declared length above Integer.MAX_VALUE cannot fit in a byte array, so it is refused
        // before reading.
        if (contentLength <= 2147483647L) {
            BufferedSource source = body.source();
            byte[] readByteArray;
            // source goes to closeFinally on both paths, together with the error when reading failed.
            try {
                readByteArray = source.readByteArray();
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(source, error);
                }
            }
            CloseableKt.closeFinally(source, null);
            int length = readByteArray.length;
            // A length of -1 means none was declared and any size is accepted; otherwise the sizes
            // must match, so a declared 100 with 90 bytes read throws.
            if (contentLength == -1 || contentLength == length) {
                return readByteArray;
            }
            throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
        } else {
            throw new IOException(NewsFeedUtils.concatLong("Cannot buffer entire body for content length: ", contentLength));
        }
    }

    /**
     * By default the body goes straight to parseBody; subclasses may override this to act before
     * or instead of it.
     */
    public void handleBody(Response response, byte[] bodyBytes) {
        parseBody(response, bodyBytes);
    }
}
