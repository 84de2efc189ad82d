/*
 * Zero-argument function that fetches the PrivacySettingsViewModel for a fragment; the settings
 * fragment wraps it in its lazy view model.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryLambda(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The fragment must be attached to a BrowserActivity: requireActivity throws when detached
        // and the cast fails for another activity; a provider keyed on the same fragment returns
        // the same instance on repeat calls.
        return new ViewModelProvider(this.fragment, ((BrowserActivity) this.fragment.requireActivity()).getViewModelFactory()).get(PrivacySettingsViewModel.class);
    }
}
