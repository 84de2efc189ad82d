package unnamed;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Checks on the upstream subscription a subscriber holds: {@link #CANCELLED} stands in the field
 * once the subscriber has let go of it, and a second subscription is a protocol violation.
 */
public enum SubscriptionHelper implements SubscriberCallbacks {
    CANCELLED;

    @Override
    public void request(long n) {
        // The marker has no upstream to ask.
    }

    @Override
    public void cancel() {
        // The marker holds nothing.
    }

    /**
     * Whether next may be stored where current stands: false (and next cancelled) when a
     * subscription is already there; the second subscription is reported unless the holder had
     * already cancelled.
     */
    public static boolean setOnce(SubscriberCallbacks current, SubscriberCallbacks next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("s is null"));
            return false;
        }
        if (current != null) {
            next.cancel();
            if (current != CANCELLED) {
                reportSubscriptionSet();
            }
            return false;
        }
        return true;
    }

    /**
     * Checks that an upstream arrives once: false (and next cancelled) when one was already set,
     * false for a null next.
     */
    public static boolean validate(SubscriberCallbacks current, SubscriberCallbacks next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.cancel();
            reportSubscriptionSet();
            return false;
        }
        return true;
    }

    private static void reportSubscriptionSet() {
        RxJavaPlugins.onError(new ProtocolViolationException("Subscription already set!"));
    }
}
