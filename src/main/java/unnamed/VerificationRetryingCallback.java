package unnamed;

import com.opera.api.Callback;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import okhttp3.ResponseBody;

/**
 * Verification responses: 5xx codes and IO failures are retried, and any other non-success becomes
 * a final Failed result.
 */
public final class VerificationRetryingCallback implements ResponseCallback2 {
    public final Callback callback;
    public final HttpRequest.Builder callFactory;
    public final PlayPurchaseVerifier retryScheduler;
    public final int attempt;

    public VerificationRetryingCallback(int i, PlayPurchaseVerifier playPurchaseVerifier, Callback purchaseVerificationCallback, HttpRequest.Builder httpRequestCallFactory) {
        this.retryScheduler = playPurchaseVerifier;
        this.callback = purchaseVerificationCallback;
        this.attempt = i;
        this.callFactory = httpRequestCallFactory;
    }

    @Override
    public final void onFailure(Call call, IOException ex) {
        String message;
        // A null exception message is replaced so the retry always gets text.
        if (ex.getMessage() != null) {
            message = ex.getMessage();
        } else {
            message = "Unknown failure";
        }
        scheduleRetry(message);
    }

    @Override
    public final void onResponse(Call call, Article response) throws IOException {
        Callback purchaseVerificationCallback = this.callback;
        ResponseBody body = response.body;
        // A missing body throws NullPointerException before any result is delivered.
        Objects.requireNonNull(body);
        try {
            if (response.isSuccessful()) {
                purchaseVerificationCallback.onResult(new VerificationResult.Completed(new VerificationResult.Verified(body.string())));
            } else {
                int s = response.code;
                String s0 = "Bad response: " + response.message;
                // Only codes 500 to 599 are retried; for example, 404 fails at once.
                if (!((s >= 500) && (s < 600))) {
                    purchaseVerificationCallback.onResult(new VerificationResult.Completed(new VerificationResult.Failed()));
                } else {
                    scheduleRetry(s0);
                }
            }
        } catch (Throwable throwable) {
            // On any throwable the body is closed, close errors are added as suppressed, and the
            // original is rethrown unchecked.
            try {
                if (body != null) {
                    try {
                        body.close();
                    } catch (Throwable throwable2) {
                        throwable.addSuppressed(throwable2);
                    }
                }
                throw throwable;
            } catch (Throwable undeclaredThrowable) {
                throw rethrow(undeclaredThrowable);
            }
        }
        if (body != null) {
            body.close();
        }
    }

    // Retries with exponential backoff, giving up after four attempts.
    public final void scheduleRetry(String message) {
        Callback purchaseVerificationCallback = this.callback;
        int currentAttempt = this.attempt;
        if (currentAttempt < 4) {
            int nextAttempt = currentAttempt + 1;
            // nextAttempt 1, 2, 3 and 4 give delays of 10, 20, 40 and 80 seconds.
            long delaySeconds = 5L * ((long) Math.pow((double)2, (double)nextAttempt));
            ChainedTask.ChainBuilder<Void, Void> chain = this.retryScheduler.scheduler.newChain(new RetryRunnable(this, this.callFactory, purchaseVerificationCallback, currentAttempt));
            Iterators.start(chain, chain).schedule(null, delaySeconds, TimeUnit.SECONDS);
        } else {
            // At attempt 4 or more, Failed is reported instead of scheduling another try.
            purchaseVerificationCallback.onResult(new VerificationResult.Completed(new VerificationResult.Failed()));
        }
    }

    /**
     * The unchecked generic cast lets a checked throwable escape undeclared. It never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
