package unnamed;

/** One tracked event, stored under its TokenAppIdPair (RunnableTask2 kind 1). */
public final class TrackedEvent {
}
