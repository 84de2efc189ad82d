package unnamed;

/** Ends subscriptions held as plain fields. */
public final class SubscriptionUtils {
    private SubscriptionUtils() {
    }

    /** Cancels the subscription (nothing more is delivered to it); null is ignored. */
    public static void dispose(Subscriber2<?> subscription) {
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
