/*
 * Wraps a RetryExtension's retry condition as an RxJava SingleTransformer. A Single composed with
 * applyTransformer is resubscribed through retryWhen each time the condition's publisher emits
 * after an error. The no-argument constructor falls back to DefaultRetryExtension.
 */
package bridavex.com.clientapisdk.extensions.transformers;

import bridavex.com.clientapisdk.extensions.implementations.DefaultRetryExtension;
import bridavex.com.clientapisdk.extensions.interfaces.RetryExtension;

import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleTransformer;

public final class RetryExtensionTransformer {
    private final SingleTransformer<Object, Object> transformer;

    public RetryExtensionTransformer() {
        // Mask 1 has bit 0 set, so the synthetic constructor swaps the null for a new
        // DefaultRetryExtension.
        this(null, 1, null);
    }

    public RetryExtensionTransformer(RetryExtension retryExtension) {
        this.transformer = upstream -> applyRetryCondition(retryExtension, upstream);
    }

    public final <T> SingleTransformer<T, T> applyTransformer() {
        // The raw cast reuses the single Object-typed transformer for every T; retryWhen passes
        // items through unchanged, so the element type survives.
        return (SingleTransformer) this.transformer;
    }

    private static final Single<Object> applyRetryCondition(RetryExtension retryExtension, Single<Object> upstream) {
        return upstream.retryWhen(retryExtension.getRetryCondition());
    }

    // Kotlin default-argument constructor: bit 0 of mask selects the default retry extension
    public RetryExtensionTransformer(RetryExtension retryExtension, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new DefaultRetryExtension() : retryExtension);
    }
}
