/*
 * Producer that, when invoked, fetches BrowserSettingsViewModel from a ViewModelProvider scoped to
 * the fragment, using the host BrowserActivity's view model factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;

public final class ViewModelFactory extends LambdaBase implements Producer {
    public final Fragment fragment;

    public ViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached, and the cast throws unless the
        // activity is a BrowserActivity.
        return new ViewModelProvider(this.fragment, ((BrowserActivity) this.fragment.requireActivity()).getViewModelFactory()).get(BrowserSettingsViewModel.class);
    }
}
