package unnamed;

/** An action fired when its scheduled time comes (TaskRunner2 kind 6 fires it). */
public interface ScheduledAction {
    void fire();
}
