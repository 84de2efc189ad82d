/*
 * When the password source arrives, finds the saved password with the matching id. It then opens
 * an info fragment for that password on the host's context, wired with the delete-confirmation
 * strings and the given listener.
 */
package unnamed;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.settings.PasswordInfoFragment;
import com.opera.api.Callback;

public final class PasswordDeleteCallback
implements Callback {
    public final int id;
    public final PasswordInfoFragment.PasswordInfoListener listener;
    public final AutofillActionsImpl host;

    public PasswordDeleteCallback(int n, PasswordInfoFragment.PasswordInfoListener destroyCallback, AutofillActionsImpl autofillActionsImpl) {
        this.id = n;
        this.listener = destroyCallback;
        this.host = autofillActionsImpl;
    }

    @Override
    public final void onResult2(Object result) {
        PasswordInfoFragment.PasswordInfoListener destroyCallback = this.listener;
        PasswordSource passwordSource = (PasswordSource) result;
        // get() throws NoSuchElementException when no saved password has this id.
        FragmentRequest.forFragmentWithId(new PasswordInfoFragment(passwordSource, passwordSource.passwords.stream().filter(new PasswordIdFilter(this.id)).findFirst().get(), false, R.string.saved_password_info_title, destroyCallback, R.string.password_delete_confirm_message_text, R.string.delete_button), 4099).showOn(this.host.context);
    }
}
