package unnamed;

import com.opera.android.settings.EditPasswordFragment;

import org.chromium.base.Callback;

/**
 * The native answer whether a username is already saved for the edited entry's origin (kind 10):
 * the username field shows its error while it is.
 */
public final class UsernameExistsCallback implements Callback<Boolean> {
    public final EditPasswordFragment.UsernameTextWatcher watcher;
    public final int kind;

    public UsernameExistsCallback(EditPasswordFragment.UsernameTextWatcher watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public final void onResult(Boolean exists) {
        watcher.updateUsernameError(exists);
    }
}
