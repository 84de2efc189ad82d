package unnamed;

/**
 * A host of listeners: what a chart renderer is built with (ChartRenderer2), and whose Listener
 * marks the callbacks it may hold (a download's SaveCallback declares no methods of its own).
 */
public class ListenerHost {

    /** A callback that a ListenerHost may hold; it declares no methods. */
    public interface Listener {
    }
}
