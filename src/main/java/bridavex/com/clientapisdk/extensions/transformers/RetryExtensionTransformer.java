package bridavex.com.clientapisdk.extensions.transformers;

import bridavex.com.clientapisdk.extensions.implementations.DefaultRetryExtension;
import bridavex.com.clientapisdk.extensions.interfaces.RetryExtension;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Operator;
import unnamed.SingleSource;
import unnamed.SingleSourceBase;

public final class RetryExtensionTransformer {
    private final Operator<Object, Object> transformer;

    public RetryExtensionTransformer() {
        // Mask 1 makes the three-argument constructor use a new DefaultRetryExtension in place of
        // the null argument.
        this(null, 1, null);
    }

    public RetryExtensionTransformer(RetryExtension retryExtension) {
        // The lambda captures the extension, so getRetryCondition is called again each time the
        // operator is applied to an upstream.
        this.transformer = upstream -> applyRetryCondition(retryExtension, upstream);
    }

    public final <T> Operator<T, T> applyTransformer() {
        // Unchecked cast: the one operator passes items through unchanged and only resubscribes,
        // so it serves any element type.
        return (Operator) this.transformer;
    }

    private static final SingleSourceBase applyRetryCondition(RetryExtension retryExtension, SingleSource upstream) {
        return upstream.retryWhen(retryExtension.getRetryCondition());
    }

    // Kotlin default-argument constructor: bit 0 of mask selects the default retry extension
    public RetryExtensionTransformer(RetryExtension retryExtension, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new DefaultRetryExtension() : retryExtension);
    }
}
