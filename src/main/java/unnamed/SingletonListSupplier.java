package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * What a timed pushed-content request delivers when its time is up (TimedPushListener.TimeoutCallback):
 * an empty list, one shared instance.
 */
public final class SingletonListSupplier implements Function0<List<Object>> {
    public static final SingletonListSupplier instance = new SingletonListSupplier();

    @Override
    public List<Object> invoke() {
        return Collections.emptyList();
    }
}
