package unnamed;

/** Something that checks its source again when asked (DispatchTask3 kind 28 runs poll()). */
public interface Poller {
    void poll();
}
