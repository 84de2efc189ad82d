package unnamed;

import com.opera.android.feed.FeedPolicy;

import kotlin.jvm.functions.Function1;

/**
 * A (kind) predicate on feed page items. Kind 1 (FeedStartPage's content-delay measure, which
 * waits "until a matching item appears"): the item is page content, that is not one of the
 * trailing FeedPolicy items (loading / error rows) the grid adapter keeps at the end.
 */
public final class ItemPredicate2 implements Function1<Object, Boolean> {
    public final int kind;

    public ItemPredicate2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(Object item) {
        switch (kind) {
            case 1:
                return !(item instanceof FeedPolicy.FeedPolicyCallback);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
