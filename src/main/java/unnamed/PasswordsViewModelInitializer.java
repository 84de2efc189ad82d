package unnamed;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;

/**
 * Resolves PasswordsViewModel with the hosting BrowserActivity's factory; any other host activity
 * fails the cast.
 */
public final class PasswordsViewModelInitializer extends LambdaBase implements NoArgFunction {
    public PasswordsViewModelInitializer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment owner = this.fragment;
        BrowserActivity activity = (BrowserActivity) owner.requireActivity();
        ViewModelProvider resolver = new ViewModelProvider(owner, activity.getViewModelFactory());
        return resolver.get(PasswordsViewModel.class);
    }

    public final Fragment fragment;
}
