package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Gathers the results of several requests, one slot per request index; IndexedResultCallback
 * fills a slot and takes its index out of the pending set, and once none is pending the whole
 * list goes to the callback.
 */
public final class ResultAggregator {
    public final List<Object> results;
    public final Set<Integer> pending;
    public Callback<List<Object>> callback;

    public ResultAggregator(int count, Callback<List<Object>> callback) {
        this.results = new ArrayList<>(count);
        this.pending = new HashSet<>();
        for (int i = 0; i < count; i++) {
            this.results.add(null);
            this.pending.add(i);
        }
        this.callback = callback;
    }

}
