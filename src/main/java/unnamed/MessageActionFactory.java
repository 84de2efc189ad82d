package unnamed;

/**
 * Makes the actions of one received push message; they run in the message's push context (the
 * application and the push kind).
 */
public final class MessageActionFactory {
    public final PushContext pushContext;

    public MessageActionFactory(PushContext pushContext) {
        this.pushContext = pushContext;
    }
}
