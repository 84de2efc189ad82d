/*
 * Adapts a Kotlin Function1 to Consumer3: onChanged passes each value straight to the function,
 * and both branches of the kind switch make the same call.
 */
package unnamed;

public final class CallbackConsumer implements Consumer3 {

    public final kotlin.jvm.functions.Function1 function;

    public CallbackConsumer(kotlin.jvm.functions.Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                this.function.invoke(value);
                return;
            default:
                this.function.invoke(value);
                return;
        }
    }

    public final int kind;

}
