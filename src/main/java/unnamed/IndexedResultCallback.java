/*
 * Callback for one slot of a ResultAggregator: it stores its result at its index in the shared
 * list and removes that index from the pending set.
 */
package unnamed;

import com.opera.api.Callback;

import java.util.List;
import java.util.Set;

public final class IndexedResultCallback implements Callback {
  @Override
  public final void onResult2(Object result) {
    ResultAggregator aggregator = this.state;
    ((List)aggregator.results)
      .set(this.index, result);
    if (!((Set)aggregator.pending).isEmpty()) {
      ((Set)aggregator.pending).remove(this.index);
      // Wait until every pending index has delivered its result.
      if (!((Set)aggregator.pending).isEmpty()) {
        return;
      }
    }
    Callback callback = (Callback)aggregator.callback;
    if (callback != null)
      callback.onResult((List)aggregator.results);
  }

  public final ResultAggregator state;

  public final int index;

  public IndexedResultCallback(ResultAggregator state, int index) {
    this.state = state;
    this.index = index;
  }
}
