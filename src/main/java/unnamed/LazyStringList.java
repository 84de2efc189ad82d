package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A list of strings of a message whose elements may still be held in their encoded form; the raw
 * (unconverted) elements can be read too.
 */
public interface LazyStringList extends List<String> {

    /** The element at index as it is held. */
    default Object getRaw(int index) {
        return getRawItem(index);
    }

    default Object getRawItem(int index) {
        return get(index);
    }

    /** The elements as they are held, read-only. */
    default List<?> getUnderlyingElements() {
        return getRawList();
    }

    default List<?> getRawList() {
        return Collections.unmodifiableList(this);
    }

    /** This list as the raw view it is; StringListView answers itself. */
    default LazyStringList asRaw() {
        return this;
    }

    /** A read-only view of this list; later changes to this list show through it. */
    default LazyStringList getUnmodifiableView() {
        return new ReadOnlyStringList(this);
    }

    /** Adds an element held in its encoded form, decoded as UTF-8. */
    default void add(ByteString element) {
        add(element.toStringInternal(java.nio.charset.StandardCharsets.UTF_8));
    }
}
