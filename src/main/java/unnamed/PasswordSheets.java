package unnamed;

import J.N;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.browser.passwordmanager.PasswordManagerDialogRequest;

/**
 * The save and replace password prompts (PasswordSheetFactory): a question with an accepting and a
 * declining button. Either button sends the engine its answer; the save prompt shows the padlock
 * and confirms a saved password with a toast.
 */
public final class PasswordSheets {

    /** The prompt's texts: the question and the two buttons' labels. */
    public static final class PrimaryCallback {
        public final int messageRes;
        public final int positiveRes;
        public final int negativeRes;

        public PrimaryCallback(int messageRes, int positiveRes, int negativeRes) {
            this.messageRes = messageRes;
            this.positiveRes = positiveRes;
            this.negativeRes = negativeRes;
        }
    }

    /** Takes the user's answer to the prompt of a request. */
    public interface SecondaryCallback {
        void onAnswer(PasswordManagerDialogRequest request, boolean accepted);
    }

    private PasswordSheets() {
    }

    /** The save prompt's texts. */
    public static PrimaryCallback defaultLabels() {
        return new PrimaryCallback(R.string.save_password_dialog_message, R.string.save, R.string.not_now_button);
    }

    /**
     * Sends the answer to the engine; with confirmSaved (the save prompt) an accepted password is
     * confirmed with the same toast the automatic save shows.
     */
    public static SecondaryCallback answer(boolean confirmSaved) {
        return (request, accepted) -> {
            N.M1EqC_CK(request.nativeHandle, accepted);
            if (confirmSaved && accepted) {
                request.delegate.showMessage(new ToastMessage(R.string.password_saved_automatically, 2500));
            }
        };
    }

    public static PopupPresenter createPopup(Context context, PrimaryCallback labels, PopupPresenter.Action positive,
            PopupPresenter.Action negative, boolean secure) {
        return new PopupPresenter(null, secure ? R.drawable.ic_material_padlock : 0,
                context.getString(labels.messageRes), 0, null, null,
                context.getString(labels.negativeRes), negative,
                context.getString(labels.positiveRes), positive, true,
                R.attr.bottomSheetIconColor, false, null);
    }
}
