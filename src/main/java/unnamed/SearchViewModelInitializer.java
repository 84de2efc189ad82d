/*
 * Deferred initializer that, on invoke, fetches the fragment's SearchViewModel from a
 * ViewModelProvider scoped to that fragment and built with the hosting activity's view-model
 * factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Lambda;

public final class SearchViewModelInitializer extends Lambda implements Function0 {
    public final Fragment fragment;

    public SearchViewModelInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only valid while attached, since requireActivity throws otherwise; a host that is not a
        // BrowserActivity fails the cast.
        return new ViewModelProvider(this.fragment, ((BrowserActivity) this.fragment.requireActivity()).getViewModelFactory()).get(SearchViewModel.class);
    }
}
