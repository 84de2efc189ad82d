package unnamed;

import android.widget.CheckBox;

import java.util.ArrayList;

/**
 * The dialog asking which data to clear on exit: one checkbox row per category. A changed row
 * saves every checked category under "exit_clear_data_categories", then closes the dialog
 * (DispatchAdapter2's checked-change default kind).
 */
public abstract class ClearDataOnExitDialog {
    /** The dialog's id (read by DispatchAdapter2, which does not use it further). */
    public static final int DIALOG_ID = 0;

    /** One row: its category and its checkbox. */
    public static final class CategoryItem {
        public final ClearDataOnExitDialog owner;
        public final ClearCategory.Option category;
        public final CheckBox checkbox;

        public CategoryItem(ClearDataOnExitDialog owner, ClearCategory.Option category, CheckBox checkbox) {
            this.owner = owner;
            this.category = category;
            this.checkbox = checkbox;
        }
    }

    /** The rows, in the order shown. */
    public final ArrayList<CategoryItem> items = new ArrayList<>();

    /** Where the chosen categories are stored. */
    public final PreferenceStore prefs;

    public ClearDataOnExitDialog(PreferenceStore prefs) {
        this.prefs = prefs;
    }

    /** Takes the dialog off the screen. */
    public abstract void closeDialog();
}
