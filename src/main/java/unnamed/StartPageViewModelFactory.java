/*
 * Producer that fetches the fragment's WallpaperSettingsController from a ViewModelProvider scoped
 * to that fragment, using the factory of the hosting BrowserActivity. requireActivity throws if
 * the fragment is not attached, and the cast fails if the host is another activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import androidx.lifecycle.ViewModelProvider;

public final class StartPageViewModelFactory extends LambdaBase implements Producer {
    public final Fragment fragment;

    public StartPageViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return new ViewModelProvider(this.fragment, ((BrowserActivity) this.fragment.requireActivity()).getViewModelFactory()).get(WallpaperSettingsController.class);
    }
}
