/*
 * Base for REST clients that build JSON requests against a base URL supplied by a subclass and run
 * them through the executor. buildRequest assembles the URL, query parameters and headers.
 * RetryingCall drives one request: on network failure it schedules a backoff with a doubling delay
 * up to three times, then reports error -2. Responses that are not successful become an ApiError
 * for the error callback. JsonCallTask adds parsing of the body as a JSON object, and
 * responseBodyConverter picks a converter from an ordered list of factories.
 */
package com.opera.android.touch;

import android.net.Uri;

import com.opera.api.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;

import unnamed.Article;
import unnamed.Call;
import unnamed.Cancellable;
import unnamed.CodedError;
import unnamed.DelayedTask;
import unnamed.DispatchRunnable7;
import unnamed.HttpRequest;
import unnamed.JsonObjectWrapper;
import unnamed.ResponseCallback2;
import unnamed.TaskExecutor;
import unnamed.TaskRunnable4;
import unnamed.UiTaskRunner;

public abstract class RestClient {
    public static final MediaType JSON_MEDIA_TYPE;
    public final HttpClientProvider clientFactory = new HttpClientProvider();
    public final TaskExecutor executor;

    /** The factories asked, in order, for a converter of response bodies (responseBodyConverter). */
    public final java.util.List<unnamed.Converter.ConverterFactory> converterFactories = new java.util.ArrayList<>();

    public RestClient(TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * The converter of response bodies to the type: the first factory's that has one (a factory
     * may hand on to this again for an inner type, as OptionalConverterFactory does).
     */
    @SuppressWarnings("unchecked")
    public final <T> unnamed.Converter<unnamed.TimedEntryBase, T> responseBodyConverter(java.lang.reflect.Type type,
            java.lang.annotation.Annotation[] annotations) {
        for (unnamed.Converter.ConverterFactory factory : converterFactories) {
            unnamed.Converter<unnamed.TimedEntryBase, ?> converter = factory.bodyConverterFor(type, annotations, this);
            if (converter != null) {
                return (unnamed.Converter<unnamed.TimedEntryBase, T>) converter;
            }
        }
        // This is reached when the list is empty or when every factory returns null.
        throw new IllegalArgumentException("No response body converter for " + type);
    }

    public final HttpRequest.Builder buildRequest(String path, String authorization, String... params) {
        // appendEncodedPath takes the path as already encoded, so a slash in it separates segments
        // instead of being escaped.
        Uri.Builder urlBuilder = baseUrl().buildUpon().appendEncodedPath(path);

        // params are flat name/value pairs, so ("a","1","b","2") adds ?a=1&b=2. The array must
        // have an even length, because the read of params[i + 1] for a trailing name throws
        // ArrayIndexOutOfBoundsException.
        for(int i = 0; i < params.length; i += 2) {
            urlBuilder.appendQueryParameter(params[i], params[i + 1]);
        }

        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.url(urlBuilder.build().toString());
        builder.headers.add("Accept", JSON_MEDIA_TYPE.toString());
        if (authorization != null) {
            builder.header("Authorization", authorization);
        }

        return builder;
    }

    public abstract Uri baseUrl();

    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json");
    }

    public static final class ApiError implements CodedError {
        public final int code;
        public final String message;

        /**
         * Only 4xx responses have their body read. For 404, firstDigit is 4 and the body's JSON
         * "message" is used. A body that is not JSON, has no "message", wraps to null or fails to
         * read falls back to the HTTP status message. Codes such as 500 (firstDigit 5) use the
         * status message directly.
         */
        public ApiError(Article response) {
            String message;
            this.code = response.code;
            int firstDigit = this.code / 100;
            if (firstDigit == 4) {
                try {
                    JSONObject responseBody = new JSONObject(response.body.string());
                    Object value = JsonObjectWrapper.wrap(responseBody.get("message"));
                    if (value == null) {
                        throw new JSONException("message is null");
                    }
                    message = String.valueOf(value);
                } catch (JSONException | IOException e) {
                    message = response.message;
                }
            } else {
                message = response.message;
            }

            this.message = message;
        }

        /**
         * Used for errors raised locally: in this file that is -2 for I/O failures and -1 for
         * unparsable JSON.
         */
        public ApiError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public final int getCode() {
            return this.code;
        }

        @Override
        public final String getMessage() {
            return this.message;
        }

        @Override
        public final String toString() {
            return "";
        }
    }

    /**
     * One request with its retry state. It is an inner class, so executor and the other members it
     * uses come from the enclosing client.
     */
    public abstract class RetryingCall implements ResponseCallback2, Cancellable {
        public final Callback<CodedError> callback;
        public final int maxRetries;
        public int retryCount;
        /**
         * The backoff fires a UiTaskRunner(this, 5), the same kind of task the constructor posts
         * to start the first call.
         */
        public final DelayedTask backoff = new DelayedTask(new UiTaskRunner(this, 5));
        public long backoffMs;
        public Call call;
        public boolean cancelled;

        public RetryingCall(Callback<CodedError> callback) {
            // Starting delay. It doubles after each failure, so the three retries wait 100, 200
            // and 400 ms.
            this.backoffMs = 100L;
            this.callback = callback;
            this.maxRetries = 3;
            // The first call starts once the subclass has set the fields its newCall reads.
            postToExecutor(new UiTaskRunner(this, 5));
        }

        public ApiError parseError(Article response) {
            return new ApiError(response);
        }

        public boolean isSuccessful(Article response) {
            return response.code == 200;
        }

        public abstract Call newCall();

        public abstract void handleResponse(Article response) throws IOException;

        @Override
        public final void onFailure(Call call, IOException e) {
            boolean shouldRetry;
            // retryCount counts scheduled retries: 0→1, 1→2 and 2→3 each schedule a backoff. The
            // fourth failure, with retryCount at 3, goes to deliverError with code -2.
            if (this.retryCount < maxRetries) {
                ++retryCount;
                long delay = backoffMs;
                backoffMs = 2L * delay;
                // delay is captured before the doubling, so this schedule uses the old value. The
                // scheduling is itself posted, so backoff is only touched on the executor.
                postToExecutor(() -> backoff.schedule(executor, delay, TimeUnit.MILLISECONDS));
                shouldRetry = true;
            } else {
                shouldRetry = false;
            }

            if (!shouldRetry) {
                deliverError(new ApiError(-2, e.getMessage()));
            }
        }

        @Override
        public final void onResponse(Call call, Article response) {
            if (isSuccessful(response)) {
                try {
                    handleResponse(response);
                } catch (IOException ioException) {
                    deliverError(new ApiError(-2, ioException.getMessage()));
                }
            } else {
                deliverError(parseError(response));
            }

            // The response is closed after either branch, once handleResponse has read the body.
            response.close();
        }

        public final void deliverError(CodedError error) {
            // With no callback the error is dropped.
            if (callback != null) {
                postToExecutor(new TaskRunnable4(this, 8, error));
            }
        }

        public final void postToExecutor(Runnable task) {
            // All work for this call, from the first start through retries to errors, goes through
            // the executor's background queue, wrapped together with this call.
            executor.postOnBackground(new DispatchRunnable7(this, 13, task)).buildAndRun(null);
        }

        @Override
        public final void cancel() {
            // Cancelling stops any scheduled backoff and the request in flight, if one has been
            // made.
            cancelled = true;
            backoff.cancel();
            if (call != null) {
                call.cancel();
            }
        }
    }

    public abstract class JsonCallTask extends RetryingCall {
        public JsonCallTask(Callback<CodedError> callback) {
            super(callback);
        }

        public abstract void parseJson(JsonObjectWrapper jsonObjectWrapper) throws JSONException;

        @Override
        public final void handleResponse(Article response) throws IOException {
            try {
                // The whole body is read as one string. An IOException from reading goes up to
                // onResponse, which reports -2; malformed JSON, or a JSONException thrown from
                // parseJson, reports -1.
                parseJson(new JsonObjectWrapper(response.body.string()));
            } catch (JSONException e) {
                deliverError(new ApiError(-1, "JSON exception"));
            }
        }
    }
}
