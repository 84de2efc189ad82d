package unnamed;

/** Work run when its scheduled time comes (RunnableTask kind 0 performs it). */
public interface ScheduledWork {
    void perform();

    /** One job of scheduled work (DeferredTaskRunner kind 18 executes it). */
    interface Job {
        void execute();
    }
}
