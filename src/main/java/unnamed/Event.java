package unnamed;

/**
 * A parent job as its child jobs see it: when the parent is cancelled, each child's Subscriber is
 * handed the parent through handle (ChildCancelHandler).
 */
public interface Event {
}
