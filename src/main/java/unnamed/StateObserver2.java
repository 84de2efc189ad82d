package unnamed;

import androidx.lifecycle.Observer;
import com.opera.android.settings.LanguageSettingsFragment;

/**
 * Observer of the translation settings state for LanguageSettingsFragment: each new state hands
 * its language rules to the fragment's language list, and shows the app's language, the language
 * pages are translated to and whether translation and its backup method are on.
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
        java.util.List<LanguageSettingsFragment.LanguageItem> rows = new java.util.ArrayList<>();
        for (LanguageEntryInfo entry : state.items) {
            rows.add(new LanguageSettingsFragment.LanguageItem(entry, entry.language.getDisplayName(fragment.requireContext())));
        }
        adapter.submitList(rows, adapter.updateButtonRunnable);
        // The app's language, the language pages are translated to and the two switches.
        LanguageBinding binding = fragment.binding;
        SettingKey appLanguage = SettingKey.of(SettingKey.FROM_SETTINGS, state.name);
        binding.appLanguage.setStatus(appLanguage != null ? appLanguage.getDisplayName(fragment.requireContext()) : "");
        binding.translateToLanguage.setStatus(state.source.stateMethod != null
                ? state.source.stateMethod.getDisplayName(fragment.requireContext()) : "");
        binding.featureEnabledSwitch.setCheckedSilently(state.source.stateEnabled);
        binding.backupTranslationSwitch.setCheckedSilently(state.source.stateBackupEnabled);
    }
}
