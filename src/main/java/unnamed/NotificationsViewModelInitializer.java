/*
 * Produces the fragment's SettingsPresenter on demand from a ViewModelProvider scoped to the
 * fragment, using the view model factory of the hosting BrowserActivity.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.opera.android.BrowserActivity;

public final class NotificationsViewModelInitializer extends LambdaBase implements Producer {
    public final Fragment fragment;

    public NotificationsViewModelInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return new ViewModelProvider(fragment, ((BrowserActivity) fragment.requireActivity()).getViewModelFactory()).get(SettingsPresenter.class);
    }
}
