package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.SortedSet;
import java.util.TreeSet;

/** An ad network the app loads ads from; the lower the priority number, the earlier it is tried. */
public enum AdNetwork {
    ADX(0),
    ADMOB(1),
    FACEBOOK(2),
    YANDEX(3),
    PANGLE(4);

    /** Every network. */
    public static final SortedSet<AdNetwork> ALL = Collections.unmodifiableSortedSet(new TreeSet<>(EnumSet.allOf(AdNetwork.class)));

    public final int priority;

    AdNetwork(int priority) {
        this.priority = priority;
    }

    public static int priorityOf(AdNetwork network) {
        return network.priority;
    }

    /** The network as the ad statistics (BrowserEventSink's ad events) report it: the type of the same name. */
    public static NavigationType typeOf(AdNetwork network) {
        return NavigationType.valueOf(network.name());
    }
}
