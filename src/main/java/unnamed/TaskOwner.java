package unnamed;

/**
 * The owner a persisted queue task is queued for (CallbackBinder.postEvent hands it to the
 * QueuedTask with the event data and the bound name).
 */
public interface TaskOwner {
}
