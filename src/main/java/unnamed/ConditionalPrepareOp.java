/*
 * Conditional add operation for kotlinx's lock-free linked list that lets the add go ahead only
 * while the held Condition reports it is satisfied.
 */
package unnamed;
import kotlinx.coroutines.internal.Symbol;

public final class ConditionalPrepareOp extends kotlinx.coroutines.internal.LockFreeLinkedListNode.CondAddOp {
   public final Condition condition;

   public ConditionalPrepareOp(ValueHolder4 impl, Condition condition) {
      super(impl);
      this.condition = condition;
   }

   @Override
   public final Symbol prepare(kotlinx.coroutines.internal.LockFreeLinkedListNode affected) {
      kotlinx.coroutines.internal.LockFreeLinkedListNode node = affected;
      // Null lets the add go ahead and the CONDITION_FAILED symbol makes it fail; the affected
      // node is not consulted.
      return this.condition.isSatisfied() ? null : FaqItemStyleable.CONDITION_FAILED;
   }
}
