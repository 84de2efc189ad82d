/*
 * One predicate chosen by kind. Kind 0 asks ReloadReason.isApplicable and kind 1 returns a
 * CheckboxItem's checked flag. Any other kind accepts only a non-null, enabled CacheKey3.
 */
package unnamed;

public final class PredicateFilter implements Predicate2 {
    public final int kind;

    public PredicateFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ReloadReason.isApplicable((ReloadReason) obj);
            case 1:
                return ((ConsentAdapter.CheckboxItem) obj).checked;
            default:
                CacheKey3 cacheKey3 = (CacheKey3) obj;
                return cacheKey3 != null && cacheKey3.enabled;
        }
    }
}
