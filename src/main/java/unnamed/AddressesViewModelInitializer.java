/*
 * Builds the addresses view model for a fragment; the fragment's SynchronizedLazy calls invoke on
 * first access. requireActivity means the fragment must be attached, and its activity must be a
 * BrowserActivity for the cast to succeed.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import androidx.lifecycle.ViewModelProvider;

public final class AddressesViewModelInitializer
        extends LambdaBase
        implements Producer {
    public final Fragment fragment;

    public AddressesViewModelInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // The view model is scoped to the fragment, using the activity's factory.
        ViewModelProvider provider = new ViewModelProvider(fragment, ((BrowserActivity) fragment.requireActivity()).getViewModelFactory());
        return provider.get(ActionHandler.class);
    }
}
