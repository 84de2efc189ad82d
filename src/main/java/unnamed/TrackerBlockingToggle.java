/*
 * A shared two-argument function that casts its first argument to TaskExecutor2 and starts it; it
 * ignores the second argument and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackerBlockingToggle extends LambdaBase implements Function2 {
    public static final TrackerBlockingToggle INSTANCE = new TrackerBlockingToggle();

    public TrackerBlockingToggle() {
        super(2);
    }

    @Override
    public final Object invoke(Object target, Object args) {
        ((TaskExecutor2) target).start();
        return Unit.INSTANCE;
    }
}
