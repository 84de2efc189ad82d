package unnamed;

/**
 * One listener class for many callers: each is made as new SwitchingListener(target, kind), and the
 * kind tells which caller's job runs on target. The ad sources also keep one as their listener slot
 * (AdsCache hands it to each request loader and provider chain, which keep it on
 * AbstractAdsProvider).
 */
public final class SwitchingListener implements kotlin.jvm.functions.Function1<Object, Boolean>, Filter2<Object> {
    public final Object target;
    public final int kind;

    public SwitchingListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 21 (RecentItemsLoader): matches the tree node it was made for, the child to drop. */
    @Override
    public Boolean invoke(Object item) {
        return item == target;
    }

    /** Kind 21 as FilterPredicate3(1, ..) hands it to CollectionHelper.removeMatching: the same match. */
    @Override
    public final boolean test(Object item) {
        return invoke(item);
    }
}
