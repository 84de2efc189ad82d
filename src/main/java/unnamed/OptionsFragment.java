package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.reflect.KProperty;

/** An options screen (ClickDispatcher2 kind 14 is its action button). */
public class OptionsFragment extends Fragment {
    /** The screen's model: its actions hear the action button. */
    public static class OptionsViewModel extends ViewModel {
        public final class Actions {
            /** What the action does is told nowhere (no maker of the screen): nothing yet. */
            public void onAction() {
            }
        }

        public final Actions actions = new Actions();
    }

    /** The screen has no delegated properties. */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = new KProperty[0];

    public final OptionsViewModel getViewModel() {
        return new ViewModelProvider(this).get(OptionsViewModel.class);
    }
}
