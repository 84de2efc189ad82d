/*
 * On a long press, copies the text shown in a StatusButton's statusView to the clipboard as plain
 * text and confirms it with a toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.opera.android.settings.StatusButton;

public final class StatusCopyListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View v) {
        // The listener belongs only on a StatusButton; any other view fails this cast.
        StatusButton statusPrefVideo=(StatusButton) v;
        // If statusView is null, an empty string is copied.
        String userId = statusPrefVideo.statusView != null ? statusPrefVideo.statusView.getText().toString() : "";
        ((ClipboardManager) v.getContext().getSystemService("clipboard"))
                .setPrimaryClip(ClipData.newPlainText("id", userId));
        Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
        // Returning true consumes the long press, so no other long-click handling follows.
        return true;
    }
}
