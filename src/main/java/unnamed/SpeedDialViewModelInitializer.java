/*
 * Zero-argument producer that fetches the fragment's SpeedDialSettingsViewModel from a
 * fragment-scoped ViewModelProvider, using the host BrowserActivity's factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;

public final class SpeedDialViewModelInitializer extends LambdaBase implements Producer {
    public final Fragment fragment;

    public SpeedDialViewModelInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // requireActivity throws if the fragment is detached, and the cast fails unless the host
        // is a BrowserActivity.
        return new ViewModelProvider(fragment, ((BrowserActivity) fragment.requireActivity()).getViewModelFactory()).get(SpeedDialSettingsViewModel.class);
    }
}
