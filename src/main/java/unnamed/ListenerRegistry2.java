/*
 * Abstract base holding a raw HashSet of listeners, each with a no-argument onEvent callback.
 */
package unnamed;

import java.util.HashSet;

public abstract class ListenerRegistry2 {

    public interface Listener {
        void onEvent();
    }

    public final HashSet listeners = new HashSet();
}
