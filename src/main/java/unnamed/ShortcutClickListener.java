package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.graphics.drawable.IconCompat;

import com.browser.operb.R;
import com.opera.android.qr.ScanQrCodeActivity;
import com.opera.android.utilities.ShortcutUtils;

/** The shortcut hint's button: asks the launcher to pin the QR scanner shortcut, then takes the hint away. */
public final class ShortcutClickListener implements View.OnClickListener {
    public final QrViewPositioner helper;
    public final ShortcutTracker tracker;

    public ShortcutClickListener(QrViewPositioner helper, ShortcutTracker tracker) {
        this.helper = helper;
        this.tracker = tracker;
    }

    @Override
    public final void onClick(View view) {
        Context context = helper.context;
        Intent intent = new Intent(context, ScanQrCodeActivity.class).setAction(Intent.ACTION_VIEW);
        ShortcutUtils.addShortcut(context, "showQRScanner", context.getString(R.string.shortcut_scan_qr_code),
                IconCompat.createWithResource(context, R.drawable.ic_material_qr_code), intent);
        tracker.dismiss(1, true);
    }
}
