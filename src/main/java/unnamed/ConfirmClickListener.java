/*
 * Dialog click listener that discards the owning activity's session for any button, because the
 * button argument is never checked.
 */
package unnamed;

import android.content.DialogInterface;

import com.opera.android.BrowserActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final BrowserActivity.ExitPrompt owner;

    public ConfirmClickListener(BrowserActivity.ExitPrompt owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        this.owner.activity.sessionManager.discard();
    }
}
