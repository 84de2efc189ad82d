package unnamed;

/** The queue a client's steps run on, one after another (DispatchTask3 kind 25: QueueClient.getQueue()). */
public interface WorkQueue {
    void enqueue(Runnable task);
}
