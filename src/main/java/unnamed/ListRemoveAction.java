package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An action on each item of a collection, picked by kind. Kind 2 (NewsFetcher): the item is
 * removed from the target list (the fetched ads that must not be kept).
 */
public final class ListRemoveAction implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public ListRemoveAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object item) {
        switch (kind) {
            case 2:
                ((List) target).remove(item);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
