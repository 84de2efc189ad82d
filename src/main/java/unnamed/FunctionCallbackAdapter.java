/*
 * Adapts a Kotlin Function1 to AddressCallback: onRemoved passes the removed entry's guid straight
 * to the function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionCallbackAdapter implements AddressCallback {
    public final Function1<String, Unit> callback;

    public FunctionCallbackAdapter(Function1<? super String, Unit> function) {
        this.callback = (Function1<String, Unit>) function;
    }

    @Override
    public final void onRemoved(String guid) {
        this.callback.invoke(guid);
    }
}
