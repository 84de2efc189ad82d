package unnamed;

/**
 * Constructor arguments are not kept, and invoke leaves the listener untouched.
 */
public final class ObjectCallback implements ListenerSet.ListenerEvent {

    public ObjectCallback(EventTarget.EventInfo eventInfo, long value) {
    }

    @Override
    public final void invoke(Object externalListener) {
    }
}
