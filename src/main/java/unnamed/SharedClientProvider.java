package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Builds a client from the shared base client, with two 30-second timeouts and builder flag h set.
 */
public final class SharedClientProvider extends LazyValue {
    @Override
    public final Object initialValue() {
        dv5 base = (dv5) ClientProvider.factories.clientProvider.get();
        base.getClass();
        dv5.a builder = new dv5.a(base);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long j = 30;
        builder.y = o39.b(j, timeUnit);
        builder.z = o39.b(j, timeUnit);
        builder.h = true;
        return new dv5(builder);
    }
}
