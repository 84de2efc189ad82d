/*
 * Receives a count from a Chromium callback, stores it as the query's totalCount, and then resumes
 * the query with the same params and callback.
 */
package unnamed;

import org.chromium.base.Callback;

public final class IntegerResultCallback implements Callback {

  public final HistoryLoader.Query owner;
  public final HistoryLoader.HistoryParams params;
  public final com.opera.api.Callback callback;

  public IntegerResultCallback(HistoryLoader.Query owner, HistoryLoader.HistoryParams params, ActionBarHost callback) {
    this.owner = owner;
    this.params = params;
    this.callback = callback;
  }

  @Override
  public final void onResult(Object result) {
    Integer count = (Integer) result;
    HistoryLoader.Query owner = this.owner;
    owner.getClass();
    // Stored before continueWith, so the continuation sees the new total; getClass() above fails
    // fast on a null owner.
    owner.totalCount = count;
    owner.continueWith(params, callback);
  }
}
