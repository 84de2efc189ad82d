package unnamed;

/** A check run when it is due (DispatchRunnable5 kind 18 runs it). */
public interface ScheduledCheck {
    void runCheck();
}
