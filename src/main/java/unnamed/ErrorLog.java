/*
 * Records reason strings in the shared set SetHolder2.items, keeping each distinct reason only
 * once; addKey and addError both add only the reason to that set.
 */
package unnamed;

import java.util.HashSet;

public final class ErrorLog {

    public static final SetHolder2 reporter = new SetHolder2();

    public static void flush() {
    }

    public static void addKey(String reason) {
        HashSet keys = SetHolder2.items;
        if (!keys.contains(reason)) {
            keys.add(reason);
        }
    }

    public static void addError(String reason, Throwable error) {
        HashSet keys = SetHolder2.items;
        if (!keys.contains(reason)) {
            keys.add(reason);
        }
    }
}
