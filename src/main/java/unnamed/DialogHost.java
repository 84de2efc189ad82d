package unnamed;

import androidx.mediarouter.media.MediaRouteSelector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The media router side of the cast dialogs: dismiss listeners registered under a source tag, the
 * known route rules, and the dispatch of a route state to the routes a selector matches.
 */
public class DialogHost {
    private static final ArrayList<Rule> RULES = new ArrayList<>();

    public final Map<DismissListener, String> listeners = new LinkedHashMap<>();
    public final Map<DismissListener, Integer> flags = new LinkedHashMap<>();

    /** Told when the dialog registered under a tag is gone. */
    public interface DismissListener {
        void onDialogDismissed();
    }

    /** One known route; matches a selector that offers its categories. */
    public static class Rule {
        public final ArrayList<String> categories = new ArrayList<>();

        public boolean matches(MediaRouteSelector selector) {
            if (selector == null) {
                return false;
            }
            for (String category : categories) {
                if (selector.hasControlCategory(category)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static ArrayList<Rule> getRules() {
        return RULES;
    }

    public final void register(String tag, DismissListener listener, int flag) {
        listeners.put(listener, tag);
        flags.put(listener, flag);
    }

    public final void unregister(DismissListener listener) {
        listeners.remove(listener);
        flags.remove(listener);
    }

    /** Tells every registered listener that its dialog is gone. */
    public final void dismissAll() {
        for (DismissListener listener : new ArrayList<>(listeners.keySet())) {
            listener.onDialogDismissed();
        }
    }

    /** Hands the route state of the routes matching the selector on; the stand-in router keeps it. */
    public void dispatch(MediaRouteSelector selector, Object routeState, int flag) {
        this.lastSelector = selector;
        this.lastState = routeState;
    }

    public MediaRouteSelector lastSelector;
    public Object lastState;
}
