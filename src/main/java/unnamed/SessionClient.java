/*
 * Turns HTTP responses for a login, a token refresh, a free-shake lookup and a call without
 * payload into typed results for a callback. Every handler extends RetryingCallback, which holds
 * the callback, an executor, a Random and a per-instance retry count. An I/O failure or a 5xx or
 * 429 status schedules another attempt with a growing delay; once four retries are spent, the
 * failure result is delivered. Other statuses map to a failure or to a specific result, and each
 * handler closes the response body on all paths once it has it. submit passes event data and a
 * callback to the scheduler.
 */
package unnamed;

import okhttp3.ResponseBody;

import com.opera.api.Callback;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionClient {
    public final ActivityWrapper<ClientConfig> httpClient;
    public final TaskExecutor authStore;
    public final AdIdSupplier<String> scheduler;
    public final Random random;

    /**
     * Caps a single backoff delay at 32000 ms.
     */
    public static final long MAX_RETRY_DELAY_MS = TimeUnit.SECONDS.toMillis(32);

    public static final int NO_FLAGS = 0;


    /**
     * A new Random is created here for the client; the handler classes take their Random through
     * their own constructors.
     */
    public SessionClient(ActivityWrapper httpClient, TaskExecutor authStore, AdIdSupplier<String> scheduler) {
        Random random = new Random();
        this.httpClient = httpClient;
        this.authStore = authStore;
        this.scheduler = scheduler;
        this.random = random;
    }

    /**
     * Turns a login response into Success with the access and refresh tokens, or into Failure.
     */
    public static final class LoginHandler extends RetryingCallback<LoginResult> {
        public LoginHandler(Callback callback, TaskExecutor authStore, Random random) {
            super(callback, authStore, random);
        }

        @Override
        public final void onFailure(Call httpCall, IOException ioException) {
            formatLog(ioException.getMessage());

            // I/O failures always take the retry path, so the Failure reaches the callback only
            // after four retries are used up.
            retryRequest(httpCall, new LoginResult.Failure());
        }

        @Override // unnamed.ResponseCallback2
        public final void onResponse(Call httpCall, Article response) throws IOException {
            Callback<LoginResult> callback = this.callback;
            try {
                ResponseBody body = response.body;
                // A null body throws NullPointerException before the inner try, so neither close
                // nor the callback runs.
                Objects.requireNonNull(body);
                try {
                    if (response.isSuccessful()) {
                        // A JSONException while reading the tokens passes through the inner catch,
                        // which closes the body, and then reaches the outer catch.
                        JsonObjectWrapper json = new JsonObjectWrapper(body.string());
                        String accessToken = json.getString("accessToken");
                        String refreshToken = json.getString("refreshToken");
                        callback.onResult(new LoginResult.Success(new NamePair(accessToken, refreshToken)));
                    } else {
                        formatLog(body.string());
                        LoginResult.Failure failure = new LoginResult.Failure();
                        // For example, 503 and 429 schedule another attempt, while 404 delivers
                        // the Failure at once.
                        if (isRetryableStatus(response.code)) {
                            retryRequest(httpCall, failure);
                        } else {
                            callback.onResult(failure);
                        }
                    }
                } catch (Throwable error) {
                    // The body is closed before rethrowing. An error from close is attached as
                    // suppressed, so the original error is the one thrown.
                    try {
                        body.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                body.close();
            } catch (JSONException e) {
                formatLog(e.getMessage());
                callback.onResult(new LoginResult.Failure());
            }
        }
    }

    /**
     * Follows the same flow as LoginHandler for a token refresh, but has a separate Rejected
     * result for statuses 400, 401 and 403.
     */
    public static final class RefreshHandler extends RetryingCallback<RefreshResult> {
        public RefreshHandler(Callback callback, TaskExecutor authStore, Random random) {
            super(callback, authStore, random);
        }

        @Override
        public final void onFailure(Call httpCall, IOException ioException) {
            formatLog(ioException.getMessage());

            retryRequest(httpCall, new RefreshResult.Failure());
        }

        @Override // unnamed.ResponseCallback2
        public final void onResponse(Call httpCall, Article response) throws IOException {
            Callback<RefreshResult> callback = this.callback;
            try {
                ResponseBody body = response.body;
                Objects.requireNonNull(body);
                try {
                    if (response.isSuccessful()) {
                        JsonObjectWrapper json = new JsonObjectWrapper(body.string());
                        String accessToken = json.getString("accessToken");
                        String refreshToken = json.getString("refreshToken");
                        callback.onResult(new RefreshResult.Success(new NamePair(accessToken, refreshToken)));
                    } else {
                        int status = response.code;
                        // These three statuses deliver the shared Rejected instance without
                        // reading or logging the body, and they are never retried.
                        if (status != 400 && status != 403 && status != 401) {
                            formatLog(body.string());
                            RefreshResult.Failure failure = new RefreshResult.Failure();
                            if (isRetryableStatus(status)) {
                                retryRequest(httpCall, failure);
                            } else {
                                callback.onResult(failure);
                            }
                        } else {
                            callback.onResult(RefreshResult.Rejected.INSTANCE);
                        }
                    }
                } catch (Throwable error) {
                    try {
                        body.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                body.close();
            } catch (JSONException e) {
                formatLog(e.getMessage());
                callback.onResult(new RefreshResult.Failure());
            }
        }

    }

    /**
     * Fetches free-shake data. A successful body is parsed into FreeShakeInfo, 401 becomes
     * Unauthorized, and other statuses follow the shared retry rules.
     */
    public static final class FreeShakeHandler extends RetryingCallback<FreeShakeResult> {

        public FreeShakeHandler(Callback callback, TaskExecutor authStore, Random random) {
            super(callback, authStore, random);
        }

        /**
         * Requires an integer shakesCount and a timeOfFreeShake that the wrapper does not map to
         * null. The time is kept in its string form, so a number such as 1700 becomes the text
         * 1700.
         */
        public static FreeShakeInfo parseFreeShake(String jsonValue) throws JSONException {
            JSONObject json = new JSONObject(jsonValue);

            int shakesCount = json.getInt("shakesCount");

            Object rawTimeOfFreeShake = JsonObjectWrapper.wrap(json.get("timeOfFreeShake"));

            // Throwing JSONException here makes onResponse report a Failure instead of a Success
            // with no time.
            if (rawTimeOfFreeShake == null) {
                throw new JSONException("timeOfFreeShake is null");
            }

            String timeOfFreeShake = String.valueOf(rawTimeOfFreeShake);

            return new FreeShakeInfo(shakesCount, timeOfFreeShake);
        }


        @Override
        public final void onFailure(Call httpCall, IOException ioException) {
            formatLog(ioException.getMessage());
            retryRequest(httpCall, new FreeShakeResult.Failure());
        }

        @Override // unnamed.ResponseCallback2
        public final void onResponse(Call httpCall, Article response) throws IOException {
            Callback<FreeShakeResult> callback = this.callback;
            try {
                ResponseBody body = response.body;
                Objects.requireNonNull(body);
                try {
                    if (response.isSuccessful()) {
                        FreeShakeInfo info = parseFreeShake(body.string());
                        callback.onResult(new FreeShakeResult.Success(info));
                    } else {
                        int status = response.code;
                        // A 401 is reported without logging or retry, separately from other
                        // errors.
                        if (status == 401) {
                            callback.onResult(FreeShakeResult.Unauthorized.INSTANCE);
                        } else {
                            formatLog(body.string());
                            FreeShakeResult.Failure failure = new FreeShakeResult.Failure();
                            if (isRetryableStatus(status)) {
                                retryRequest(httpCall, failure);
                            } else {
                                callback.onResult(failure);
                            }
                        }
                    }
                } catch (Throwable error) {
                    try {
                        body.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                body.close();
            } catch (JSONException e) {
                formatLog(e.getMessage());
                callback.onResult(new FreeShakeResult.Failure());
            }
        }

    }

    /**
     * Handles a call whose success carries no data. Success and 401 each deliver a shared
     * instance, and other statuses deliver an ErrorResultHandler.
     */
    public static final class ResponseHandler extends RetryingCallback<ResultHandler3> {
        public ResponseHandler(Callback callback, TaskExecutor authStore, Random random) {
            super(callback, authStore, random);
        }

        @Override
        public final void onFailure(Call httpCall, IOException ioException) {
            formatLog(ioException.getMessage());
            retryRequest(httpCall, new ResultHandler3.ErrorResultHandler());
        }

        @Override // unnamed.ResponseCallback2
        public final void onResponse(Call httpCall, Article response) throws IOException {
            // Nothing is parsed here, so unlike the other handlers there is no JSONException
            // catch; the body is still closed on every path.
            ResponseBody responseBody = response.body;
            Objects.requireNonNull(responseBody);
            Callback<ResultHandler3> callback = this.callback;

            try {
                if (response.isSuccessful()) {
                    callback.onResult(ResultHandler3.DataResultHandler.instance);
                } else {
                    int status = response.code;
                    if (status == 401) {
                        callback.onResult(ResultHandler3.RequestResultHandler.instance);
                    } else {
                        formatLog(responseBody.string());
                        ResultHandler3.ErrorResultHandler error = new ResultHandler3.ErrorResultHandler();
                        if (isRetryableStatus(status)) {
                            retryRequest(httpCall, error);
                        } else {
                            callback.onResult(error);
                        }
                    }
                }
            } catch (Throwable failure) {
                try {
                    responseBody.close();
                } catch (Throwable closeError) {
                    failure.addSuppressed(closeError);
                }
                throw failure;
            }

            responseBody.close();
        }
    }
    /**
     * Base for the handlers: holds the result callback, the executor that delayed attempts are
     * posted to, and the source of jitter.
     */
    public abstract static class RetryingCallback<T> implements ResponseCallback2 {
        public final Callback<T> callback;
        public final TaskExecutor executor;
        public final Random random;

        /**
         * Counts the attempts scheduled by this instance and is never reset, so reusing an
         * instance for a new request starts from the old count.
         */
        public int retryCount;

        public RetryingCallback(Callback<T> callback, TaskExecutor authStore, Random random) {
            this.callback = callback;
            this.executor = authStore;
            this.random = random;
        }

        /**
         * True for 500 through 599 through integer division, and for 429. For example, 503 gives
         * true, while 404 and 400 give false.
         */
        public static boolean isRetryableStatus(int statusCode) {
            return statusCode / 100 == 5 || statusCode == 429;
        }

        /**
         * Builds "[SimpleClassName] message" in the US locale, using an empty message for null.
         * This method only returns the string.
         */
        public final String formatLog(String message) {
            return String.format(
                    Locale.US, "[%s] %s",
                    getClass().getSimpleName(),
                    message == null ? "" : message
            );
        }

        /**
         * Either gives up with the supplied failure or schedules another attempt. A task made from
         * this handler and the call is posted to the executor, and the resulting chain is
         * scheduled with the backoff delay.
         */
        public final void retryRequest(Call httpCall, Object fail) {
            int currentCount;
            // After four scheduled retries, the next failure goes straight to the callback. fail
            // must be of the handler's result type, since the cast is unchecked.
            if (this.retryCount >= 4) {
                this.callback.onResult((T) fail);
                return;
            }
            currentCount = this.retryCount + 1;
            this.retryCount = currentCount;
            DispatchRunnable7 task = new DispatchRunnable7(this, 9, httpCall);
            Void task2 = null;
            ChainedTask.ChainBuilder<Void, Void> taskBuilder = this.executor.postRunnable(task);
            ChainedTask<Void, Void> action = Iterators.chain(taskBuilder, taskBuilder);
            // Exponential backoff with up to one second of jitter, capped at MAX_RETRY_DELAY_MS
            long lTime = Math.min(
                    SessionClient.MAX_RETRY_DELAY_MS,
                    TimeUnit.SECONDS.toMillis(1L << currentCount - 1) + (long)this.random.nextInt(1000)
            );
            // With the count now 1, the delay is 1000 ms plus 0 to 999 ms of jitter; at 4 it is
            // 8000 to 8999 ms.
            action.schedule(task2, lTime, TimeUnit.MILLISECONDS, null);
        }
    }

    /**
     * Wraps the event data and the URL callback in a task and hands it to the scheduler; this
     * method does no network work itself.
     */
    public final void submit(String eventData, Callback<okhttp3.HttpUrl> callback) {
        SwitchCallback4 task = new SwitchCallback4(callback, 8, eventData);
        scheduler.load(task);
    }
}
