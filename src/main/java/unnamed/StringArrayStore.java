package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A modifiable list of strings; its read-only view is a ListViewWrapper over it. */
public class StringArrayStore extends ArrayList implements StringListSource {
    @Override
    public List getUnderlyingElements() {
        return Collections.unmodifiableList(this);
    }

    @Override
    public StringListSource getUnmodifiableView() {
        return new ListViewWrapper(this);
    }
}
