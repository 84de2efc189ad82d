/*
 * Sorts SettingsManager themes by ordinal but maps FOLLOW_SYSTEM to -1 first, so it comes before
 * every other theme.
 */
package unnamed;

import com.opera.android.settings.SettingsManager;

import java.util.Comparator;

public final class ThemeModeComparator<T> implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        // Non-Theme arguments throw ClassCastException here. A null theme fails when ordinal() is
        // called on it.
        SettingsManager.Theme lhsTheme = (SettingsManager.Theme) lhs;
        SettingsManager.Theme rhsTheme = (SettingsManager.Theme) rhs;

        // Move FOLLOW_SYSTEM theme to the start of the list
        return ArrayUtils.compareNullable(
                lhsTheme == SettingsManager.Theme.FOLLOW_SYSTEM ? Integer.valueOf(-1) : lhsTheme.ordinal(),
                rhsTheme == SettingsManager.Theme.FOLLOW_SYSTEM ? Integer.valueOf(-1) : rhsTheme.ordinal());
    }
}
