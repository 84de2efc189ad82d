/*
 * Lazy producer for the settings view model: invoke fetches SettingsBackedState from a
 * ViewModelProvider scoped to the fragment, using the hosting BrowserActivity's factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;

public final class SettingsViewModelFactory extends LambdaBase implements Producer {
    public final Fragment fragment;

    public SettingsViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // requireActivity throws when the fragment is detached, and the cast fails for any other
        // host; the provider returns the same instance to repeated calls for one fragment.
        return new ViewModelProvider(fragment, ((BrowserActivity) fragment.requireActivity()).getViewModelFactory()).get(SettingsBackedState.class);
    }
}
