/*
 * Adapts a Flow.Collector into a one-argument Kotlin function. Each call forwards its argument to
 * Flow.Collector.dispatch together with null and 2, then returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultInvoker extends KotlinLambda implements Function1 {
    public final Flow.Collector<Object, Object, Object> callback;

    public ResultInvoker(Flow.Collector<Object, Object, Object> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        Flow.Collector.dispatch(callback, p1, null, 2);
        return Unit.INSTANCE;
    }
}
