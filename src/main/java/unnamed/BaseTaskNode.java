/*
 * Abstract lock-free linked-list node whose subclasses supply the finish, payload and prepare
 * steps; onDiscard does nothing unless overridden.
 */
package unnamed;

public abstract class BaseTaskNode extends kotlinx.coroutines.internal.LockFreeLinkedListNode {
  public abstract void finish();

  public abstract Object getPayload();

  public abstract kotlinx.coroutines.internal.Symbol prepare();

  public void onDiscard() {
  }
}
