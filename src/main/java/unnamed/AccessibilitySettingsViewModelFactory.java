package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import androidx.lifecycle.ViewModelProvider;

public final class AccessibilitySettingsViewModelFactory extends LambdaBase implements Producer {
    public final Fragment fragment;

    public AccessibilitySettingsViewModelFactory(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // The object returned by x1() must be a BrowserActivity. The view model is scoped to the
        // fragment, so repeated calls return the same instance.
        return new ViewModelProvider(fragment, ((BrowserActivity) fragment.requireActivity()).getViewModelFactory()).get(AccessibilitySettingsViewModel.class);
    }
}
