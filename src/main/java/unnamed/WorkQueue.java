package unnamed;

/** The queue a client's queued work goes to (DispatchTask3 kind 25: QueueClient.queue). */
public interface WorkQueue {
    void enqueue(Runnable task);
}
