/*
 * IntentRouter action that, when executed, hands the target a newly allocated zero-length int
 * array as its indices.
 */
package unnamed;

import com.opera.android.IntentRouter;

public final class EmptyIntArrayCallback implements IntentRouter.Action {
  public final IndexListConsumer target;

  public EmptyIntArrayCallback(IndexListConsumer target) {
    this.target = target;
  }

  @Override
  public final void execute() {
    int[] convertedValue = new int[0];
    target.setIndices(convertedValue);
  }
}
