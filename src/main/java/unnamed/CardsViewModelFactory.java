/*
 * Lazily supplies the credit-card settings view model for a fragment. The model is kept in the
 * fragment's own view model store and built with the hosting activity's factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;

public final class CardsViewModelFactory extends kotlin.jvm.internal.Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // Throws if the fragment is not attached, or if its activity is not a BrowserActivity.
        BrowserActivity activity = (BrowserActivity) fragment.requireActivity();
        return new androidx.lifecycle.ViewModelProvider(fragment, activity.getViewModelFactory()).get(CreditCardSettingsViewModel.class);
    }

    public CardsViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
