/*
 * Abstract base holding a name, a flag and a read-only view of the given values list; later
 * changes to that list still show through the view.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedValueList implements StreamKeyResolver<NamedValueList> {
    public final boolean flag;
    public final String name;
    public final List<String> values;

    public NamedValueList(String name, List<String> valuesList, boolean flag) {
        this.name = name;
        this.values = Collections.unmodifiableList(valuesList);
        this.flag = flag;
    }

}
