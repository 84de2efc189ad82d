/*
 * Adapts a Kotlin Function1 to Consumer3: whatever value kind holds, accept passes each value
 * straight to callback and drops what it returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class InvokingConsumer implements Consumer3 {

    public final int kind;

    public final Function1 callback;

    public InvokingConsumer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object x) {
        switch (kind) {
            case 0:
                callback.invoke(x);
                return;
            default:
                callback.invoke(x);
                return;
        }
    }
}
