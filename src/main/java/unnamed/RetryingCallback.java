/*
 * Handles a purchase verification response for PlayPurchaseVerifier. A success or HTTP 409 reports
 * Success for the token. An error status or network failure schedules a delayed retry through the
 * verifier's scheduler while the retry limit allows, and otherwise reports Failure.
 */
package unnamed;

import com.opera.api.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class RetryingCallback implements ResponseCallback2 {
    public final PlayPurchaseVerifier verifier;
    public final Callback callback;
    public final String purchaseToken;
    public final int retryCount;
    public final HttpRequest.Builder request;


    public RetryingCallback(int retryCount, PlayPurchaseVerifier verifier, Callback callback, String purchaseToken, HttpRequest.Builder request) {
        this.verifier = verifier;
        this.callback = callback;
        this.purchaseToken = purchaseToken;
        this.retryCount = retryCount;
        this.request = request;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        String message = e.getMessage();
        if (message == null) message = "Unknown failure";
        scheduleRetry(message);
    }

    @Override
    public final void onResponse(Call call, Article response) throws IOException {
        try {
            // 409 is treated as success and flagged as already verified in the result.
            boolean alreadyVerified = response.code == 409;
            if (response.isSuccessful() || alreadyVerified) {
                callback.onResult(new PurchaseVerification.Result(new PurchaseVerification.Success(purchaseToken, alreadyVerified)));
            } else {
                scheduleRetry("Bad response: " + response.message);
            }
        } finally {
            // Closed in finally, so the response is released even if the callback throws.
            response.close();
        }
    }

    public final void scheduleRetry(String reason) {
        // A retryCount below 4 schedules another attempt; 4 or more reports Failure for the token
        // instead.
        if (retryCount < 4) {
            int nextRetryCount = retryCount + 1;
            // Delay in seconds is 5 times 2 to the power retryCount+1; for example, retryCount 0
            // gives 10 and 3 gives 80.
            long retryDelay = (long) Math.pow(2, nextRetryCount) * 5;
            ChainedTask.ChainBuilder<Void, Void> task = verifier.scheduler.newChain(
                    new RetryVerificationTask(this, request, purchaseToken, callback, retryCount));
            Iterators.start(task, task)
                    .schedule(null, retryDelay, TimeUnit.SECONDS);
        } else {
            callback.onResult(new PurchaseVerification.Result(new PurchaseVerification.Failure(purchaseToken)));
        }
    }
}
