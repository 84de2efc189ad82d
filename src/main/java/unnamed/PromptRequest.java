package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.ui.SnackbarRequest;

/**
 * The prompt a page gets when its notifications request was denied without asking (no observer):
 * a snackbar naming the page's origin. In private mode the denial is not saved, and the text says
 * so.
 */
public final class PromptRequest extends SnackbarRequest {
    public final String origin;
    public final boolean isPrivate;

    public PromptRequest(String origin, boolean isPrivate) {
        this.origin = origin;
        this.isPrivate = isPrivate;
    }

    @Override
    public final SnackbarWrapper createSnackbar(View view) {
        int text = this.isPrivate ? R.string.notifications_blocked_private : R.string.notifications_blocked;
        return SnackbarWrapper.make(0, view, view.getContext().getString(text, this.origin));
    }
}
