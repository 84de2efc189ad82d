/*
 * Resends a request when run. It takes a client from the verifier's supplier, builds a new request
 * from the stored builder, and enqueues it with a new VerificationRetryingCallback whose attempt
 * count is one higher. The count therefore carries forward, along with the same callback, on each
 * retry.
 */
package unnamed;

import com.opera.api.Callback;

public final class RetryRunnable implements Runnable {
    public final VerificationRetryingCallback owner;
    public final HttpRequest.Builder request;
    public final Callback callback;
    public final int attempt;

    public RetryRunnable(VerificationRetryingCallback owner, HttpRequest.Builder request, Callback callback, int attempt) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        int retryAttempt = this.attempt;
        PlayPurchaseVerifier retryScheduler = this.owner.retryScheduler;
        ClientConfig clientConfig = retryScheduler.clientSupplier.get();
        HttpRequest.Builder request = this.request;
        clientConfig.newCall(request.build())
                .enqueue(new VerificationRetryingCallback(retryAttempt + 1, retryScheduler, this.callback, request));
    }
}
