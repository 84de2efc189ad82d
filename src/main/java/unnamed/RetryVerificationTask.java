package unnamed;

import com.opera.api.Callback;

/**
 * A retry of a purchase verification (RetryingCallback schedules it after a delay): sends the
 * request again from its builder, counting one attempt more.
 */
public final class RetryVerificationTask implements Runnable {
    public final RetryingCallback owner;
    public final HttpRequest.Builder request;
    public final String purchaseToken;
    public final Callback callback;
    public final int retryCount;

    public RetryVerificationTask(RetryingCallback owner, HttpRequest.Builder request, String purchaseToken,
            Callback callback, int retryCount) {
        this.owner = owner;
        this.request = request;
        this.purchaseToken = purchaseToken;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public final void run() {
        owner.verifier.sendVerification(request, purchaseToken, callback, retryCount + 1);
    }
}
