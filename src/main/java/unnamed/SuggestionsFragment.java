package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A screen with a suggestions section (AddressListObserver kind 0 renders its ModeUpdateState):
 * the binding the screen sets when it makes its view, and the list's adapter, made on the first
 * shown state.
 */
public abstract class SuggestionsFragment extends Fragment {
    public SuggestionsBinding binding;
    public SuggestionsAdapter adapter;

    public final SuggestionsBinding getBinding() {
        return binding;
    }
}
