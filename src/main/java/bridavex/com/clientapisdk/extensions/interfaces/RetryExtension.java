package bridavex.com.clientapisdk.extensions.interfaces;

import unnamed.Publisher;
import unnamed.ThrowingFunction;

/**
 * The retry condition is passed to retryWhen by RetryExtensionTransformer.
 */
public interface RetryExtension extends Extension {

    /**
     * Condition deciding whether a failed API call is retried
     *
     * @return retryCondition
     */
    ThrowingFunction<Publisher<Throwable>, Publisher<Object>> getRetryCondition();
}
