package unnamed;

public interface MessageChannel<E> extends ResultSink<E>, AsyncSource<E> {
    final class Companion {

        public static final Companion INSTANCE;
        public static final int DEFAULT_BUFFER;

        static {
            Companion companion = new Companion();
            INSTANCE = companion;
            // The buffer size comes from this system property, with default 64 and limits 1 and
            // 2147483646.
            DEFAULT_BUFFER = (int) MathUtils.systemPropertyInt(
                    "kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
        }
    }

    MessageChannel.Companion Companion = MessageChannel.Companion.INSTANCE;

    /** Records a message sent over this channel under its key and id, as the given type (SendResultCallback: "app_message" once the send succeeded). */
    void recordMessage(String messageKey, int messageId, String type, Object extra);
}
