package unnamed;

/** Hands one payload to its handler, on the executor it is submitted to (RunnableTask2 kind 14). */
public final class UpdateTask implements Runnable {
    public final UpdateHandler handler;
    public final UpdatePayload payload;

    public UpdateTask(UpdateHandler handler, UpdatePayload payload) {
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public void run() {
        handler.handle(payload);
    }
}
