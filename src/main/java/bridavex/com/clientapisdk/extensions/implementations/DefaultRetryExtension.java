/*
 * Retries a request after an InternalException or SocketTimeoutException up to three times,
 * waiting a random number of seconds that grows with each attempt. Any other error, and the fourth
 * retryable one, is passed on unchanged. getRetryCondition sets up the counter and delay ranges
 * that buildRetryCondition applies to each error.
 */
package bridavex.com.clientapisdk.extensions.implementations;

import bridavex.com.clientapisdk.exceptions.InternalException;
import bridavex.com.clientapisdk.extensions.interfaces.RetryExtension;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import org.reactivestreams.Publisher;

/**
 * Default implementation of the retry extension.
 */
public final class DefaultRetryExtension implements RetryExtension {

    /**
     * Builds back-off behavior for connection failures.
     */
    private final static Flowable<Object> buildRetryCondition(final AtomicInteger attemptCounter,
                                                         final IntRange[] fastDelays,
                                                         final Flowable<Throwable> errors) {

        return errors.flatMap((Function<Throwable, Publisher<?>>) error -> {

            if ((error instanceof InternalException || error instanceof SocketTimeoutException)) {

                Integer attempt = attemptCounter.incrementAndGet();
                // The counter is never reset, so three retries cover all errors the returned
                // function sees.
                if (attempt > 3) {
                    return Flowable.error(error);
                }

                // Attempts 1 to 3 map to indexes 0 to 2; a second timeout, for example, waits 15
                // to 30 seconds, both ends included.
                IntRange randomDelay = fastDelays[attemptCounter.intValue() - 1];
                int nextDelay = RangesKt.random(randomDelay, Random.Default);
                return Flowable.timer((long) nextDelay, TimeUnit.SECONDS);
            }

            return Flowable.error(error);
        });
    }

    @Override
    public Function<Flowable<Throwable>, Publisher<?>> getRetryCondition() {

        AtomicInteger counter = new AtomicInteger();
        IntRange[] fastDelays = new IntRange[]{new IntRange(1, 15), new IntRange(15, 30),
                new IntRange(30, 60)};

        return of -> buildRetryCondition(counter, fastDelays, of);
    }
}
