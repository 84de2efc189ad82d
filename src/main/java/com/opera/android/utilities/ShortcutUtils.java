/*
 * Manages launcher shortcuts. It asks the launcher to pin a shortcut, and Receiver confirms
 * success with a toast. It also reports whether the QR scanner shortcut is pinned or has been
 * used, and draws a rounded mask for shortcut icons. Support for pin requests is computed once and
 * kept in two static flags. Direct ShortcutManager calls go through ShortcutManagerApi, and only
 * on N_MR1 and later.
 */
package com.opera.android.utilities;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.browser.operb.R;
import com.opera.android.annotations.DoNotInline;

import unnamed.AppContextHolder;
import unnamed.DisplayUtils;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * Utilities for app shortcuts (including static shortcuts).
 */
public final class ShortcutUtils {
    /**
     * Marks whether qrScannerAvailable has been computed, since a false value alone can't tell
     * "unsupported" from "not checked".
     */
    public static boolean qrScannerChecked;
    public static boolean qrScannerAvailable;

    /** Returns whether shortcuts can be added; checked once and cached. */
    public static boolean isQrScannerAvailable() {
        if (!qrScannerChecked) {
            // The value comes from ShortcutManagerCompat.isRequestPinShortcutSupported on
            // AppContextHolder.context, so callers' contexts play no part.
            qrScannerAvailable = ShortcutManagerCompat.isRequestPinShortcutSupported(AppContextHolder.context);
            qrScannerChecked = true;
        }
        return qrScannerAvailable;
    }

    /** Returns whether the QR scanner shortcut is pinned to the launcher. */
    public static boolean isQrScannerPinned(Context context) {
        // ShortcutManager exists only from N_MR1, so earlier versions report the "showQRScanner"
        // shortcut as not pinned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) return ShortcutManagerApi.isShortcutPinned(context, "showQRScanner");
        return false;
    }

    /** Reports that the QR scanner shortcut has been used. */
    public static void reportQrScannerUsed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) ShortcutManagerApi.reportShortcutUsed2(context, "showQRScanner");
    }

    /**
     * Pins a shortcut with one intent. On success, the launcher fires a one-shot broadcast to
     * Receiver that carries the title. An empty title throws IllegalArgumentException, which this
     * method doesn't catch; only IllegalStateException is turned into a failure toast naming the
     * title.
     */
    public static void addShortcut(Context context, String id, String title, IconCompat icon,
            Intent intent) {
        try {
            ShortcutInfoCompat.Builder spec = new ShortcutInfoCompat.Builder(context, id);
            spec.setShortLabel(title);
            spec.setIntents(new Intent[]{intent});
            spec.setIcon(icon);
            // The check runs after the builder is filled but before build, so an empty title
            // throws before any pin request.
            if (TextUtils.isEmpty(title)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] intents = {intent};
            if (intents == null || intents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this action and
            // receiver, so a newer request replaces the title extra of an earlier pending one.
            ShortcutManagerCompat.requestPinShortcut(context,
                    spec.build(),
                    PendingIntent.getBroadcast(context, 0, new Intent(context, Receiver.class)
                                    .setAction(Receiver.ACTION_SHORTCUT_ADDED)
                                    .putExtra(Receiver.EXTRA_TITLE, title),
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
                                    | PendingIntent.FLAG_IMMUTABLE)
                            .getIntentSender());
        } catch (IllegalStateException ignored) {
            Toast.makeText(context,
                    context.getResources().getString(R.string.toast_failed_add_to_homescreen,
                            title),
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    /** Clears everything outside a rounded rectangle inset by one pixel, with 4dp corners. */
    public static void drawShortcutMask(Context context, Canvas canvas) {
        // A corner radius of 4dp, converted to pixels for the context's resources.
        final int radius = DisplayUtils.dpToPixels(4f, context.getResources());

        // The inverse fill covers the area outside the rounded rectangle.
        Path clipPath = new Path();
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        RectF rect = new RectF(new Rect(0, 0, width, height));
        // For a 48×48 canvas, the kept area is the rounded rectangle from (1,1) to (47,47);
        // everything outside it, including the one-pixel edge, is cleared.
        rect.inset(1, 1);
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        // CLEAR sets the covered pixels to transparent whatever the paint color.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        canvas.drawPath(clipPath, paint);
    }

    public static class Receiver extends BroadcastReceiver {
        public static final String ACTION_SHORTCUT_ADDED =
                "com.opera.android.action.SHORTCUT_ADDED";
        public static final String EXTRA_TITLE = "com.browser.operb.title";

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts with any other action are ignored.
            if (!ACTION_SHORTCUT_ADDED.equals(action)) return;

            String title = intent.getStringExtra(EXTRA_TITLE);
            Toast.makeText(context,
                    context.getResources().getString(
                            R.string.toast_added_to_homescreen, title),
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    @DoNotInline
    public static final class ShortcutManagerApi {
        private ShortcutManagerApi() {}

        /**
         * Requires N_MR1 or later; this class calls both methods only behind that check.
         */
        public static void reportShortcutUsed2(Context context, String id) {
            context.getSystemService(ShortcutManager.class).reportShortcutUsed(id);
        }

        public static boolean isShortcutPinned(Context context, String id) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            // Linear scan of the pinned shortcuts for an exact id match.
            for (ShortcutInfo info : manager.getPinnedShortcuts()) {
                if (info.getId().equals(id)) return true;
            }
            return false;
        }
    }
}
