package unnamed;

/** A ping's callback that carries the timing of its request (ViewTaskRunnable kind 2 stamps its start). */
public class TimedCallback {
    public final RequestTracker.Timing timing = new RequestTracker.Timing();
}
