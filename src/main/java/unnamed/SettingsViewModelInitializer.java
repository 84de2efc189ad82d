/*
 * Lazy initializer that builds the settings view model, scoped to the given fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import androidx.lifecycle.ViewModelProvider;

public final class SettingsViewModelInitializer extends LambdaBase implements Producer
    {
    public final Fragment fragment;

    public SettingsViewModelInitializer(Fragment fragment)
    {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        Fragment fragment;
        // requireActivity fails when the fragment is detached, and the cast requires a
        // BrowserActivity host, which supplies the factory.
        return new ViewModelProvider(fragment = this.fragment, ((BrowserActivity) fragment.requireActivity()).getViewModelFactory()).get(SettingsViewModel.class);
    }
}
