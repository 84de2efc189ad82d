package unnamed;

/**
 * The consumer BarcodeWriterBase.onChanged builds for each unhandled SingleEvent: it is made for
 * the observer that received the event and takes the event's value.
 */
public final class EventConsumer2 implements EventConsumer {
    public final Object target;

    public EventConsumer2(Object target) {
        this.target = target;
    }

    /** Where the value goes is told by no caller: the value is taken and dropped. */
    @Override
    public void accept(Object value) {
    }
}
