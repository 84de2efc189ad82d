package unnamed;

/** A receiver of player and message events, and of the result they add up to. */
public interface EventSink<T> {
    void onReset();

    void onPosition(float x, float y, int index);

    void onData(SinkEvent event);

    SelectionEventLogger getResult();

    boolean handle(boolean value);

    void onMessage(String message);
}
