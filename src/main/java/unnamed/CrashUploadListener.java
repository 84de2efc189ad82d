package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * The tester page's last crash row: a long click copies the last crash upload status to the
 * clipboard.
 */
public final class CrashUploadListener implements View.OnLongClickListener {
    public final String status;
    public final int kind;

    public CrashUploadListener(String status, int kind) {
        this.status = status;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) v.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("crash", status));
        Toast.makeText(v.getContext(), "Copied to clipboard", Toast.LENGTH_LONG).show();
        return true;
    }
}
