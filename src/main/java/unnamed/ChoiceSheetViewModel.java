package unnamed;

import androidx.lifecycle.ViewModel;

/** The state of a choice sheet: where the chosen item positions go (ClickHandler kind 19). */
public class ChoiceSheetViewModel extends ViewModel {
    public final Choices choices;

    public ChoiceSheetViewModel(Choices choices) {
        this.choices = choices;
    }

    /** Takes the positions chosen in the sheet. */
    public interface Choices {
        void update(int[] selected);
    }
}
