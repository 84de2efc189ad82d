/*
 * Base for dialogs with a title. Subclasses supply the title, an optional message, an optional
 * custom view and text alignments. onCreateDialog copies the non-null pieces into the AlertDialog
 * builder, and onShowDialog later applies the alignments to the title and message views found by
 * id. The optional hooks return null by default, which leaves that piece out or that alignment
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vellatec.R;
import com.opera.android.custom_views.DialogTitle;
import com.opera.android.ui.DialogDefinition;

public abstract class TitledDialog extends DialogDefinition {
    public TitledDialog() {
        super(true);
    }

    public abstract String getTitle(Context context);

    public CharSequence getMessage(Context context) {
        return null;
    }

    public View createCustomView(Context context) {
        return null;
    }

    /**
     * Returning null keeps the default title alignment, while a non-null value, such as one of
     * View's TEXT_ALIGNMENT constants, is passed to setTextAlignment.
     */
    public abstract Integer getTitleAlignment();

    public Integer getMessageAlignment() {
        return null;
    }

    @Override
    public final void onCreateDialog(androidx.appcompat.app.AlertDialog.Builder builder) {
        String title = getTitle(builder.getContext());
        if (null != title) {
            builder.setTitle(title);
        }

        // A null message leaves the builder without a message, so the message view gets no text to
        // align.
        CharSequence message = getMessage(builder.getContext());
        if (null != message) {
            builder.setMessage(message);
        }

        View view = createCustomView(builder.getContext());
        if (null != view)
            builder.setView(view);
    }

    @Override
    public void onShowDialog(androidx.appcompat.app.AlertDialog dialog) {
        // The base behaviour runs first; the alignments follow.
        super.onShowDialog(dialog);

        // An AlertDialog's views exist only once it is shown, which is why the alignments are
        // applied here rather than in onCreateDialog.
        Integer alignment = getTitleAlignment();
        if (alignment != null) {
            int textAlign = alignment;
            DialogTitle titleView = dialog.findViewById(R.id.alertTitle);
            // A missing title view is skipped rather than dereferenced.
            if (titleView != null) {
                titleView.setTextAlignment(textAlign);
            }
        }
        alignment = getMessageAlignment();
        if (alignment != null) {
            int textAlign = alignment;
            TextView messageView = dialog.findViewById(android.R.id.message);
            // A missing message view is skipped in the same way.
            if (messageView != null) {
                messageView.setTextAlignment(textAlign);
            }
        }
    }
}
