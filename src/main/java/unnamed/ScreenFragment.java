package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KProperty;

/** A screen whose model is a ScreenViewModel (ClickDispatcher2 kind 2 submits its button's task). */
public class ScreenFragment extends Fragment {
    /** The screen has no delegated properties. */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = new KProperty[0];

    public final ScreenViewModel getScreenViewModel() {
        return new ViewModelProvider(this).get(ScreenViewModel.class);
    }
}
