package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.android.ui.DialogDefinition;

/** A dialog that shows a title and a message with one OK button that closes it. */
public final class MessageDialogRequest extends DialogDefinition {
    public final CharSequence title;
    public final CharSequence message;

    public MessageDialogRequest(CharSequence title, CharSequence message) {
        super(false);
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onCreateDialog(AlertDialog.Builder builder) {
        builder.setTitle(title);
        builder.setMessage(message);
    }

    @Override
    public final String getPositiveButtonText(Context context) {
        return context.getString(R.string.ok_button);
    }
}
