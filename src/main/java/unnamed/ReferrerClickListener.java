package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.opera.android.settings.StatusButton;

/**
 * A click on the install referrer row of the referrer page copies the referrer it shows, as a long
 * click on the page's id rows does (StatusCopyListener).
 */
public final class ReferrerClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        StatusButton row = (StatusButton) v;
        // With no status view, an empty string is copied.
        String referrer = row.statusView != null ? row.statusView.getText().toString() : "";
        ((ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("referrer", referrer));
        Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
    }
}
