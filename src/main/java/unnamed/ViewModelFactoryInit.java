/*
 * Kotlin zero-argument function, used as the lazy initializer in GestureShortcutSettingsFragment,
 * that fetches the fragment's SwipeGestureViewModel.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryInit extends Lambda implements Function0 {

    public final Fragment fragment;

    public ViewModelFactoryInit(Fragment fragment) {
        // An arity of 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // requireActivity throws when the fragment is not attached, and the cast needs a
        // BrowserActivity. ViewModelProvider returns the same view model from the fragment's store
        // for repeated calls.
        return new ViewModelProvider(fragment, ((BrowserActivity) fragment.requireActivity()).getViewModelFactory()).get(SwipeGestureViewModel.class);
    }
}
