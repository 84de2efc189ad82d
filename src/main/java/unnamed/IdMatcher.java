package unnamed;

import com.opera.android.wallpaper.WallpaperSource;

import com.google.common.base.Predicate;

import java.util.Set;

/**
 * Matches items against what it was made with: kind 0 keeps items in a set (suggested languages
 * among all languages), kind 1 items a filter accepts (speed dial tiles), kind 2 the wallpaper
 * source with a given id.
 */
public final class IdMatcher implements Predicate<Object> {
    public final Object arg;
    public final int kind;

    public IdMatcher(Object arg, int kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean apply(Object item) {
        switch (kind) {
            case 0:
                return ((Set<Object>) arg).contains(item);
            case 1:
                return ((Filter2<Object>) arg).test(item);
            default:
                return item != null && ((WallpaperSource) item).getId().equals(arg);
        }
    }
}
