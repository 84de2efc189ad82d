package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

/** The one empty, unmodifiable map. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EmptyMaps extends AbstractMap implements Serializable {
    public static final EmptyMaps EMPTY = new EmptyMaps();

    private EmptyMaps() {
    }

    @Override
    public Set entrySet() {
        return EmptySets.INSTANCE;
    }

    private Object readResolve() {
        return EMPTY;
    }
}
