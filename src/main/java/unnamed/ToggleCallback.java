/*
 * One-argument handler that forwards a boolean to the wrapped callback and, when it is true,
 * pushes the item onto the owner's undo stack.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleCallback extends LambdaBase implements Function1 {
   public final Function1<Boolean, Unit> $callback;
   public final PasswordsViewModel owner;
   public final FilterItem item;

   public ToggleCallback(Function1<Boolean, Unit> callback, PasswordsViewModel owner, FilterItem item) {
      super(1);
      this.$callback = callback;
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final Object invoke(Object value) {
      boolean enabled = ((Boolean)value).booleanValue();
      // The callback runs before the push, so if it throws, the item is not added. A false value
      // leaves the stack unchanged, and a null value fails on unboxing.
      this.$callback.invoke(Boolean.valueOf(enabled));
      if(enabled) {
         this.owner.undoStack.add(this.item);
      }

      return Unit.INSTANCE;
   }
}
