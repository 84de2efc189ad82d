package unnamed;

import androidx.lifecycle.ViewModel;

/** The state of a selection sheet: where the picked item positions go (ClickHandler kind 17). */
public class SelectionSheetViewModel extends ViewModel {
    public final Selection selection;

    public SelectionSheetViewModel(Selection selection) {
        this.selection = selection;
    }

    /** Takes the positions picked in the sheet. */
    public interface Selection {
        void select(int[] selected);
    }
}
