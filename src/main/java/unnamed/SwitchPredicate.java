/*
 * One predicate class with three tests chosen by switch_field, each using arg as its operand.
 */
package unnamed;

public final class SwitchPredicate implements Predicate2 {

   public final int switch_field;
   public final Object arg;

   @Override
   public boolean apply(Object obj) {
      switch(this.switch_field) {
      case 0:
         // Compares by identity, not equals: only the very HistoryItem held in arg matches.
         return ((HistoryKey)obj).item == (HistoryItem) this.arg;
      case 1:
         Registry.Group.Entry entry = (Registry.Group.Entry)obj;
         // A null entry never matches the name in arg.
         if(entry != null) {
            if(((String)this.arg).equals(entry.info.name)) {
               return true;
            }
         }

         return false;
      default:
         // Any other kind delegates the test to arg as a Filter2.
         return ((Filter2) this.arg).test(obj);
      }
   }

   public SwitchPredicate(Object arg, int switch_field) {
      this.switch_field = switch_field;
      this.arg = arg;
   }
}
