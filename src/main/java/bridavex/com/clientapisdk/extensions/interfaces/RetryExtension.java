package bridavex.com.clientapisdk.extensions.interfaces;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Publisher;

/**
 * The retry condition is passed to retryWhen by RetryExtensionTransformer.
 */
public interface RetryExtension extends Extension {

    /**
     * Condition deciding whether a failed API call is retried
     *
     * @return retryCondition
     */
    Function<Flowable<Throwable>, Publisher<?>> getRetryCondition();
}
