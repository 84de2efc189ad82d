package unnamed;

public final class SwitchPredicate implements Predicate2 {

   public final int switch_field;
   public final Object arg;

   @Override
   public boolean apply(Object obj) {
      // switch_field picks the test; only the Filter2 one is made (ResultRouter kind 17, field 2),
      // so the others stay out.
      switch(this.switch_field) {
      default:
         return ((Filter2) this.arg).test(obj);
      }
   }

   public SwitchPredicate(Object arg, int switch_field) {
      this.switch_field = switch_field;
      this.arg = arg;
   }
}
