/*
 * One-argument callback that ignores the passed throwable, cancels the held ApiCall each time it
 * is invoked, and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelOnError extends LambdaBase implements Function1 {
    public final ApiCall cancellable;

    public CancelOnError(ApiCall cancellable) {
        super(1);
        this.cancellable = cancellable;
    }

    @Override
    public Object invoke(Object throwable) {
        this.cancellable.cancel();
        return Unit.INSTANCE;
    }
}
