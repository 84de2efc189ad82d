package unnamed;

/**
 * A key push (OperaFirebaseMessagingService, push type 9: the message's "key_type") posted to the
 * main thread with kind 14, made by the message's action factory. No handler of kind 14 is known
 * in the app: the step keeps its values and does nothing.
 */
public final class SaveTask implements Runnable {
    public final MessageActionFactory factory;
    public final int kind;
    public final String keyType;

    public SaveTask(MessageActionFactory factory, int kind, String keyType) {
        this.factory = factory;
        this.kind = kind;
        this.keyType = keyType;
    }

    @Override
    public final void run() {
    }
}
