package com.opera.android.utilities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.browser.operb.R;

/**
 * Puts plain text on the system clipboard.
 */
public final class ClipboardHelper {
    private ClipboardHelper() {}

    /**
     * With showToast the user is told the text was copied; from Android 13 the system shows its
     * own confirmation instead.
     */
    public static void copy(Context context, String text, boolean showToast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        if (showToast && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show();
        }
    }

    public static void copy(Context context, String text) {
        copy(context, text, true);
    }

    public static void copyText(Context context, String text) {
        copy(context, text, true);
    }

    public static void copyText(Context context, String text, boolean showToast) {
        copy(context, text, showToast);
    }

    public static void copyToClipboard(Context context, String text, boolean showToast) {
        copy(context, text, showToast);
    }
}
