package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The browser language page that SettingsNavigator.openBrowserPage shows; it is made with the
 * language repository it reads.
 */
public final class LanguagePageFragment extends Fragment {
    public final LanguageRepository2 repository;

    public LanguagePageFragment(LanguageRepository2 repository) {
        this.repository = repository;
    }
}
