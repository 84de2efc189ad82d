package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

/**
 * A bottom sheet whose state and actions live in its view model (ConfirmSheetViewModel); ClickHandler
 * kind 18 runs the view model's confirm callback, then dismisses the sheet.
 */
public class ConfirmSheetFragment extends Fragment {
    /** The fragment's delegated properties; it keeps none besides its view model. */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[0];

    public final ConfirmSheetViewModel viewModel;

    public ConfirmSheetFragment(ConfirmSheetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final ConfirmSheetViewModel getViewModel() {
        return viewModel;
    }
}
