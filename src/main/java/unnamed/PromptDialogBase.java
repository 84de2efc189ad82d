package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opera.android.ui.UiDialogFragment;

/**
 * A queued prompt dialog: a title above a content frame that the subclass fills in
 * inflateContent. contentRoot is the dialog's root view.
 */
public abstract class PromptDialogBase extends UiDialogFragment {
    public View contentRoot;
    public TextView titleView;

    /** Fills the content frame; called when the dialog is built. */
    public abstract void inflateContent(LayoutInflater layoutInflater, FrameLayout frameLayout);

    /** True while the prompt has only just been shown (a subclass guards clicks with it). */
    public boolean isRecentlyShown() {
        return false;
    }

    public final void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    /** Closes the prompt as the user's doing. */
    public final void dismissDialog() {
        dismissByUser();
    }

    @Override
    public Dialog createDialogView(Bundle savedInstanceState) {
        Dialog dialog = super.createDialogView(savedInstanceState);
        LinearLayout root = new LinearLayout(dialog.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(dialog.getContext());
        root.addView(titleView);
        FrameLayout content = new FrameLayout(dialog.getContext());
        root.addView(content);
        contentRoot = root;
        inflateContent(LayoutInflater.from(dialog.getContext()), content);
        dialog.setContentView(root);
        return dialog;
    }
}
