package unnamed;

/** The flow's first entry, which introduces sending between devices. */
public final class FlowWelcomeMessage extends FlowMessage {
    public FlowWelcomeMessage(long time) {
        super(0L, time, null);
    }
}
