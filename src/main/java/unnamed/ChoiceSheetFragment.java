package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

/**
 * A bottom sheet whose state and actions live in its view model (ChoiceSheetViewModel); ClickHandler
 * kind 19 hands the view model's choices an empty update on a click.
 */
public class ChoiceSheetFragment extends Fragment {
    /** The fragment's delegated properties; it keeps none besides its view model. */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[0];

    public final ChoiceSheetViewModel viewModel;

    public ChoiceSheetFragment(ChoiceSheetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final ChoiceSheetViewModel getViewModel() {
        return viewModel;
    }
}
