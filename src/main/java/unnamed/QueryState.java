package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A query's state as MultiFunctionDelegate.test reads it: the work still pending and the counter of
 * the entries it has gathered.
 */
public final class QueryState {
    public final List<Object> pending = new ArrayList<>();
    public final EntryCounter counter = new EntryCounter();
}
