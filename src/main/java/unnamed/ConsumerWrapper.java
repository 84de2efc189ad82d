package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A chained task step that hands the value it gets to a Kotlin listener (kind 1: event records). */
public final class ConsumerWrapper implements Mapper<Object, Unit> {
    public final Function1 listener;
    public final int kind;

    public ConsumerWrapper(Function1 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final Unit apply(Object element) {
        listener.invoke(element);
        return Unit.INSTANCE;
    }
}
