package unnamed;

/**
 * The signals a serialized stream queues besides its values: completion, an error, and a
 * subscription (disposable) handed on.
 */
public class NotificationLite {
    /** The stream completed. */
    public static final Object COMPLETE = new Object() {
        @Override
        public String toString() {
            return "NotificationLite.Complete";
        }
    };

    /** The stream failed with error. */
    public static final class ErrorNotification {
        public final Throwable error;

        public ErrorNotification(Throwable error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return "NotificationLite.Error[" + error + "]";
        }
    }

    /** A subscription was handed on. */
    public static final class DisposableNotification {
        public final Object disposable;

        public DisposableNotification(Object disposable) {
            this.disposable = disposable;
        }
    }
}
