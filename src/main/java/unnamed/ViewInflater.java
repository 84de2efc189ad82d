package unnamed;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.settings.BaseSettingsNewFragment;

/**
 * Inflating item views, storing a preference string and the small arithmetic of hash codes and
 * growing arrays. An instance is the search listener of pages that offer no search.
 */
public final class ViewInflater implements BaseSettingsNewFragment.SearchListener {

    /** Inflates layout with the context of parent. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** value * multiplier / divisor + addend; for example 10 * 3 / 2 + 1 gives 16. */
    public static int mulDivAdd(int value, int multiplier, int divisor, int addend) {
        return value * multiplier / divisor + addend;
    }

    /** One step of a hash code: the value's hash (0 for null) added to hash, times multiplier. */
    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashCombine(Object value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    /** Image objects sort by their kind. */
    public static Integer sortKey(int kind) {
        return kind;
    }

    /** These pages have nothing to search, so the search action does nothing. */
    @Override
    public void onSearch() {
    }
}
