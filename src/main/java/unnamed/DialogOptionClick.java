package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.settings.LanguageSettingsFragment;

/**
 * Clicks on dialog and sheet options. kind picks the job and fixes the types of target and arg:
 * 1 "never translate" in the translate behaviour dialog (TranslateBehaviorDialog, its AlertDialog),
 * 3 share a snapshot (SnapshotDialog, the image's content Uri), 5 open the pressed link in the
 * browser (ContextMenuSheet, no arg).
 */
public final class DialogOptionClick implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object arg;

    public DialogOptionClick(Object target, int kind) {
        this(target, kind, null);
    }

    public DialogOptionClick(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                LanguageSettingsFragment.TranslateBehaviorDialog dialog = (LanguageSettingsFragment.TranslateBehaviorDialog) target;
                // Behaviour 0 is "always translate", 1 "never".
                dialog.listener.onBehaviorSelected(1);
                ((AlertDialog) arg).dismiss();
                return;
            }
            case 3: {
                SnapshotDialog dialog = (SnapshotDialog) target;
                // Snapshots are written as PNG; the receiver may read the shared content Uri.
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                        .putExtra(Intent.EXTRA_STREAM, (Uri) arg)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                dialog.requireContext().startActivity(Intent.createChooser(send, null));
                return;
            }
            case 5: {
                ContextMenuSheet sheet = (ContextMenuSheet) target;
                Context context = sheet.getContext2();
                Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(sheet.params.linkUrl), context, BrowserActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(open);
                return;
            }
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
