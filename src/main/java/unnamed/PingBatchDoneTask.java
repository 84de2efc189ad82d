package unnamed;

/** Tells a dispatcher that a ping batch is done, all its pings answered 2xx: hands it the batch's result. */
public final class PingBatchDoneTask implements Runnable {
    public final PingDispatcher dispatcher;
    public final Object result;

    public PingBatchDoneTask(PingDispatcher dispatcher, Object result) {
        this.dispatcher = dispatcher;
        this.result = result;
    }

    @Override
    public final void run() {
        this.dispatcher.doneCallback.onResult(this.result);
    }
}
