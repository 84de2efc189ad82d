/*
 * Builds, stores and displays the clear-data options offered by the exit dialog. The primary and
 * secondary sets are fixed arrays of new option instances on each call, and getAllOptions puts
 * them together with the secondary set first. Two preferences choose which options are enabled on
 * exit. joinNames and splitToSet convert between option names and a comma-separated string, and
 * formatOptionTitles joins option titles for display.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.GeneralPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class ExitDialogOptions {
    /**
     * Joins option names with commas; an empty array gives "", and a name that contains a comma
     * would be split apart by splitToSet.
     */
    public static String joinNames(ClearCategory.Option[] options) {
        ArrayList<String> optionNames = new ArrayList<>();
        for (ClearCategory.Option option : options) {
            optionNames.add(option.name);
        }
        return TextUtils.join(",", optionNames);
    }

    /**
     * Order is secondary then primary: ClearData, CloseTabs, ClearSavedPages, ClearBookmarks,
     * ClearHistory, ClearCache, ClearCookies, ClearPasswords.
     */
    public static ClearCategory.Option[] getAllOptions() {
        ArrayList<ClearCategory.Option> allOptions = new ArrayList<>();
        Collections.addAll(allOptions, getSecondaryOptions());
        Collections.addAll(allOptions, getPrimaryOptions());
        return allOptions.toArray(new ClearCategory.Option[0]);
    }

    /** Every option as a list, in getAllOptions order (the exit dialog lists the chosen ones in it). */
    public static java.util.List<ClearCategory.Option> getCategories() {
        // Arrays.asList returns a fixed-size list, so add or remove on it throws
        // UnsupportedOperationException.
        return java.util.Arrays.asList(getAllOptions());
    }

    public static ClearCategory.Option[] getPrimaryOptions() {
        return new ClearCategory.Option[]{
                new ClearCategory.ClearHistory(),
                new ClearCategory.ClearCache(),
                new ClearCategory.ClearCookies(),
                new ClearCategory.ClearPasswords()};
    }

    public static ClearCategory.Option[] getSecondaryOptions() {
        return new ClearCategory.Option[]{
                new ClearCategory.ClearData(),
                new ClearCategory.CloseTabs(),
                new ClearCategory.ClearSavedPages(),
                new ClearCategory.ClearBookmarks()};
    }

    public static ClearCategory.Option[] getEnabledExitOptions(Context context) {
        ArrayList<ClearCategory.Option> enabledOptions = new ArrayList<>();
        GeneralPrefs generalPrefs = GeneralPrefs.getInstance(context);
        // Close-tabs defaults to on and clear-data to off, so with neither preference stored the
        // result is [CloseTabs]. When both are on, CloseTabs comes first.
        if (generalPrefs.prefs.getBoolean("exit_dialog_close_tabs", true)) {
            enabledOptions.add(new ClearCategory.CloseTabs());
        }
        if (generalPrefs.prefs.getBoolean("exit_dialog_clear_data", false)) {
            enabledOptions.add(new ClearCategory.ClearData());
        }
        return enabledOptions.toArray(new ClearCategory.Option[0]);
    }

    public static String formatOptionTitles(Context context, ClearCategory.Option[] options) {
        // The comma_separator resource is formatted with two empty arguments, which leaves only
        // the separator text itself.
        String separator = context.getString(R.string.comma_separator, "", "");
        StringBuilder titles = new StringBuilder();
        for (ClearCategory.Option option : options) {
            if (titles.length() > 0) {
                titles.append(separator);
                // Only entries after the first use altTitleRes, when it is nonzero. For example,
                // [CloseTabs, ClearData] gives CloseTabs's titleRes, then the separator, then
                // ClearData's altTitleRes, or its titleRes if the alt is 0.
                titles.append(context.getString(option.altTitleRes != 0 ? option.altTitleRes : option.titleRes));
            } else {
                titles.append(context.getString(option.titleRes));
            }
        }
        return titles.toString();
    }

    /**
     * Duplicates collapse and order is lost; TextUtils.split returns an empty array for "", so an
     * empty chain gives an empty set.
     */
    public static HashSet<String> splitToSet(String chain) {
        HashSet<String> options = new HashSet<>();
        Collections.addAll(options, TextUtils.split(chain, ","));
        return options;
    }
}
