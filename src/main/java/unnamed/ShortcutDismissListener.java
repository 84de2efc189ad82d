package unnamed;

import com.opera.android.GeneralPrefs;

/**
 * When the user acted on the shortcut hint (reason 1), the scanner stops suggesting the shortcut;
 * a hint the screen took away (reason 0) may come again on a later opening.
 */
public final class ShortcutDismissListener implements ScannerDialog.OnDismissListener {
    public final QrViewPositioner helper;

    public ShortcutDismissListener(QrViewPositioner helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss(ScannerDialog dialog, int reason) {
        if (reason != 1) {
            return;
        }
        GeneralPrefs.Editor editor = GeneralPrefs.get(helper.context).edit();
        editor.editor.putBoolean("qrscanner.shortcut.suggestion.disabled", true);
        editor.apply();
    }
}
