package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LabelledList {
    public final String primary;
    public final String secondary;
    public final String tertiary;
    public final List<String> items;

    public LabelledList(final String primary, final String secondary, final String tertiary, final ArrayList list) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        // items is a read-only view of the given list, so later changes to that list still show
        // through. A null list throws.
        this.items = Collections.unmodifiableList((List<? extends String>)list);
    }
}
