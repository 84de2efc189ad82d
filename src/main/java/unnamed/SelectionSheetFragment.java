package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

/**
 * A bottom sheet whose state and actions live in its view model (SelectionSheetViewModel); ClickHandler
 * kind 17 hands the view model's selection an empty choice on a click.
 */
public class SelectionSheetFragment extends Fragment {
    /** The fragment's delegated properties; it keeps none besides its view model. */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[0];

    public final SelectionSheetViewModel viewModel;

    public SelectionSheetFragment(SelectionSheetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final SelectionSheetViewModel getViewModel() {
        return viewModel;
    }
}
