package unnamed;

/**
 * A queue an upstream hands downstream in place of its plain ReadyResource, so a fused downstream can pull the
 * items itself. requestFusion answers the mode granted: 0 none, 1 sync (every item already queued), 2 async
 * (poll after each signal). offer/poll/isEmpty/clear (SimpleQueue) are the queue itself; poll returns null when empty.
 */
public interface QueueDisposable<T> extends ReadyResource, SimpleQueue<T> {
    int requestFusion();
}
