package unnamed;

import java.util.List;

/** A list of strings that can also hand out its raw elements and a read-only view of itself. */
public interface StringListSource extends List {
    List getUnderlyingElements();

    StringListSource getUnmodifiableView();
}
