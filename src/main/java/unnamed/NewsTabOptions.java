package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The news tab's row initializer (NewsTabFactory): it adds no rows of its own. */
public final class NewsTabOptions extends LambdaBase implements Function1 {
    public static final NewsTabOptions INSTANCE = new NewsTabOptions();

    public NewsTabOptions() {
        super(1);
    }

    @Override
    public final Object invoke(Object builder) {
        return Unit.INSTANCE;
    }
}
