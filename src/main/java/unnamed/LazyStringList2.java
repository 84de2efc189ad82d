package unnamed;

import java.util.List;

/** A list of strings of a message that can hand out a read-only view of itself. */
public interface LazyStringList2 {
    List<?> getUnmodifiableView();
}
