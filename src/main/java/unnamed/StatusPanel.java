package unnamed;

/** A panel showing a status; it keeps the status last set so receivers can be handed it. */
public class StatusPanel<S> {
    public S status;
}
