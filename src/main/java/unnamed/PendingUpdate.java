package unnamed;

/** An update waiting for its payload; the payload goes to its handler (RunnableTask2 kind 14). */
public final class PendingUpdate {
    public final UpdateHandler handler;

    public PendingUpdate(UpdateHandler handler) {
        this.handler = handler;
    }
}
