package unnamed;

/** Tracks pushed content for a timed push listener; TimedPushListener only stores it. */
public interface PushTracker {
}
