/*
 * Builds the PersonalDataViewModel for the fragment through a ViewModelProvider using the host
 * BrowserActivity's factory; it throws if the fragment is unattached or its activity is not a
 * BrowserActivity.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;

public final class ViewModelSupplier extends LambdaBase implements Producer {
    public final Fragment fragment;

    public ViewModelSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment2 = this.fragment;
        ViewModelProvider viewModelProvider = new ViewModelProvider(fragment2, ((BrowserActivity) fragment2.requireActivity()).getViewModelFactory());
        return viewModelProvider.get(PersonalDataViewModel.class);
    }
}
