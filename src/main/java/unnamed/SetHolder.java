/*
 * Holds one HashSet, created empty with each instance, next to a static volatile instance field.
 */
package unnamed;

import java.util.HashSet;

public final class SetHolder {
    public final HashSet items;
    public static volatile SetHolder instance;
    public SetHolder() {
        this.items = new HashSet<>();
    }

}
