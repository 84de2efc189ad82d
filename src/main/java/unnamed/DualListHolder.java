/*
 * Holds two public lists, entries and observers, both empty when created.
 */
package unnamed;

import java.util.ArrayList;

public final class DualListHolder {
    public final ArrayList entries = new ArrayList();
    public final ArrayList observers = new ArrayList();

    public DualListHolder() {
        new ArrayList();
    }
}
