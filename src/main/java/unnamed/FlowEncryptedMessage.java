package unnamed;

/** A flow message not decrypted yet: it keeps the push key that can open it. */
public final class FlowEncryptedMessage extends FlowMessage {
    public final String pushKey;

    public FlowEncryptedMessage(long time, String pushKey) {
        super(Long.MIN_VALUE, time, null);
        this.pushKey = pushKey;
    }
}
