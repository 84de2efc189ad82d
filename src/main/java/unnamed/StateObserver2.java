package unnamed;

import androidx.lifecycle.Observer;
import com.opera.android.settings.LanguageSettingsFragment;

/**
 * Observer of the translation settings state for LanguageSettingsFragment: each new state hands
 * its translation methods to the fragment's language list and redraws it.
 */
public final class StateObserver2 implements Observer<StateKey> {
    public final LanguageSettingsFragment fragment;

    public StateObserver2(LanguageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(StateKey state) {
        LanguageSettingsFragment.LanguageAdapter adapter = fragment.adapter;
        adapter.selectedLanguages = state.items;
        adapter.notifyDataSetChanged();
    }
}
