/*
 * Decides, error by error, whether a failed request is retried and after what wait.
 * getRetryCondition creates a fresh attempt counter and five delay ranges. It returns a function
 * that maps a stream of errors to a stream of retry signals through buildRetryCondition and
 * buildRetryFailure. Only socket, unknown-host, socket-timeout and InternalException errors count.
 * The first five of these retry at once and the next five after a random wait, after which the
 * error is passed on.
 */
package bridavex.com.clientapisdk.extensions.implementations;

import bridavex.com.clientapisdk.exceptions.InternalException;
import bridavex.com.clientapisdk.extensions.interfaces.RetryExtension;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import org.reactivestreams.Publisher;

/**
 * Retry extension with accelerated back-off.
 */
public final class AcceleratedRetryExtension implements RetryExtension {

    /**
     * Builds back-off behavior for accelerated mode.
     */
    private final static Flowable<Object> buildRetryCondition(final AcceleratedRetryExtension receiver,
                                                         final AtomicInteger attemptCounter,
                                                         final IntRange[] fastDelays,
                                                         final Flowable<Throwable> of) {

        return of.flatMap((Function<Throwable, Publisher<?>>) error ->
                buildRetryFailure(receiver, attemptCounter, fastDelays, error));
    }

    /**
     * Builds back-off behavior for connection failures.
     */
    private final static Publisher<?> buildRetryFailure(final AcceleratedRetryExtension receiver,
                                                        final AtomicInteger counter,
                                                        final IntRange[] fastDelays,
                                                        final Throwable error) {


        boolean shouldRetry = receiver.shouldRetryRequest(error);
        if (shouldRetry) {

            // Each retryable error raises the shared counter by one, so the budget of ten retries
            // spans all errors sent through one returned function; other errors leave it
            // unchanged.
            Integer more = counter.incrementAndGet();
            boolean containsLess = 0 <= more && more < 6;
            if (containsLess) {
                // The first attempts are retried right away.
                return Flowable.just(1);
            } else if (5 <= more && more < 11) {
                Integer attempt = counter.get();
                // Attempts 6 to 10 map to indexes 0 to 4; for example the seventh retryable error
                // picks the range 3..6 and waits 3 to 6 whole seconds, both ends included.
                IntRange randomDelay = fastDelays[attempt - 6];
                int nextDelay = RangesKt.random(randomDelay, Random.Default);
                return Flowable.timer((long) nextDelay, TimeUnit.SECONDS);
            }
        }

        // Reached for non-retryable errors and from the eleventh retryable error on, ending the
        // retries with the original error.
        return Flowable.error(error);
    }

    /**
     * Checks whether the retry is applicable and can be performed for provided exception.
     *
     * @param error The exception.
     *
     * @return True - yes, False - no.
     */
    private final boolean shouldRetryRequest(Throwable error) {
        return (error instanceof SocketException) || (error instanceof InternalException)
                || (error instanceof UnknownHostException) || (error instanceof SocketTimeoutException);
    }

    @Override
    public Function<Flowable<Throwable>, Publisher<?>> getRetryCondition() {

        // A new counter per call gives each returned function its own retry budget.
        AtomicInteger counter = new AtomicInteger();
        IntRange[] fastDelays = new IntRange[]{new IntRange(1, 3), new IntRange(3, 6),
                new IntRange(6, 9), new IntRange(9, 12), new IntRange(12, 15)};

        return of -> buildRetryCondition(this, counter, fastDelays, of);
    }
}
