package unnamed;

import J.N;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.opera.android.autofill.PasswordManager;
import com.opera.android.media.MediaPlayerFragment;

/**
 * One Runnable type for several deferred actions; kind picks the action and the type the target
 * must have.
 */
public final class DefaultBrowserListener implements Runnable {
    public final Object target;
    public final int kind;

    public DefaultBrowserListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
            case 23: {
                // The new fragment focused its first input: the keyboard comes up for it.
                View root = ((Fragment) target).getView();
                if (root != null) {
                    ViewUtils.showKeyboard(root.getContext(), root.findFocus());
                }
                return;
            }
            case 6: {
                // The saved passwords changed: the controller fetches both lists again, as it did when made.
                PasswordController controller = (PasswordController) target;
                PasswordManager.fetchPasswords(new ActionBarHost(controller, 0));
                N.MwwLnzkg(new CallbackDispatcher(controller, 3), new java.util.ArrayList<>());
                return;
            }
            case 17:
                // The player moved: its expanded state may have changed.
                ((MediaPlayerFragment) target).syncDurationReporter();
                return;
            case 21: {
                // The saved personal data changed: the card editor's billing addresses are fetched again.
                CardEditorFragment editor = (CardEditorFragment) target;
                editor.autofillManager.getAddresses(new AddressListCallback(editor, 1));
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
