package unnamed;

/** A flow message carrying plain text. */
public final class FlowTextMessage extends FlowMessage {
    public final String text;

    public FlowTextMessage(long id, long time, String sender, String text) {
        super(id, time, sender);
        this.text = text;
    }
}
