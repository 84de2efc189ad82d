/*
 * Copies the status text of a clicked StatusButton to the system clipboard as plain text labelled
 * "token", then shows a long toast confirming the copy.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.opera.android.settings.StatusButton;

public final class CopyTokenListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        String token = "";
        // The clicked view must be a StatusButton or this cast throws; when it has no status view,
        // the empty token is copied.
        TextView label = ((StatusButton) v).statusView;
        if (label != null)
            token = label.getText().toString();
        ClipboardManager clipboard = (ClipboardManager) v.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("token", token);
        clipboard.setPrimaryClip(data);
        Toast.makeText(v.getContext(), "Copied to clipboard",
                Toast.LENGTH_LONG).show();
    }
}
