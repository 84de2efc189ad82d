package unnamed;

/** Something that hands its pending events to their listeners when asked. */
public interface Dispatchable {
    void dispatchEvents();
}
