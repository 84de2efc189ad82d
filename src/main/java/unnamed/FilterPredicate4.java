package unnamed;

import com.opera.android.BrowserActivity;

public final class FilterPredicate4 implements Predicate2 {
    public final int kind;

    public FilterPredicate4(int i) {
        this.kind = i;
    }

    @Override
    public final boolean apply(Object o) {
        // Kind 0 returns the Boolean itself, so a null input throws when unboxed. Any other kind
        // accepts only a non-null entry that is not enabled.
        switch (this.kind) {
            case 0: {
                Boolean value = (Boolean) o;
                int state = BrowserActivity.initState;
                return value;
            }
            default:
                CacheKey3 appEntry = (CacheKey3) o;
                return (appEntry == null || appEntry.enabled) ? false : true;
        }
    }
}
