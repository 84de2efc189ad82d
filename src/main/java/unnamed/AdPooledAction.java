package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An action on each item of a collection, picked by kind. Kind 3 (NewsFetcher): a fetched ad was
 * pooled for the request's ad item; what the item does with it is told nowhere, so nothing more
 * is done here.
 */
public final class AdPooledAction implements Function1<Object, Unit> {
    public final Object owner;
    public final int kind;
    public final Object target;

    public AdPooledAction(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object item) {
        switch (kind) {
            case 3:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
