package unnamed;

public final class ConditionalPrepareOp extends kotlinx.coroutines.internal.a.a_2 {
   public final Condition condition;

   public ConditionalPrepareOp(ValueHolder4 impl, Condition condition) {
      super(impl);
      this.condition = condition;
   }

   /**
    * Returns null while the condition holds, otherwise CONDITION_FAILED.
    */
   @Override
   public final ConsensusMarker c(Object affected) {
      kotlinx.coroutines.internal.a node = (kotlinx.coroutines.internal.a) affected;
      return this.condition.isSatisfied() ? null : FaqItemStyleable.CONDITION_FAILED;
   }
}
