package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KProperty;

/** A confirmation screen (ClickDispatcher2 kind 15 is its accept button). */
public class ConfirmationFragment extends Fragment {
    /** The screen has no delegated properties. */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = new KProperty[0];

    public final ConfirmationViewModel getViewModel() {
        return new ViewModelProvider(this).get(ConfirmationViewModel.class);
    }
}
