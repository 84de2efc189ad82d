package com.opera.android.webapps;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.opera.android.BrowserActivity;

import unnamed.AppContextHolder;
import unnamed.HomeScreenShortcut;

/**
 * Puts pages on the launcher: a web app opens in its own window (WebappActivity), any other page
 * in the browser.
 */
public final class ShortcutHelper {
    private ShortcutHelper() {
    }

    /**
     * Asks the launcher to pin a shortcut to url. The extras are those WebappActivity reads back
     * into its WebAppInfo.
     */
    public static boolean createShortcut(Context context, String label, Uri url, boolean webapp,
                                         Bitmap icon, boolean adaptive, int displayMode, int orientation,
                                         long themeColor, long backgroundColor, String name, String urlString) {
        Intent intent;
        if (webapp) {
            intent = new Intent(context, WebappActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(url);
            intent.putExtra("com.opera.android.webapp.extra_id", urlString);
            intent.putExtra("org.opera.browser.webapp_url", urlString);
            intent.putExtra("org.opera.browser.webapp_short_name", label);
            intent.putExtra("org.opera.browser.webapp_name", name);
            intent.putExtra("org.opera.browser.webapp_display_mode", displayMode);
            intent.putExtra("org.chromium.content_public.common.orientation", orientation);
            intent.putExtra("org.opera.browser.theme_color", themeColor);
            intent.putExtra("org.opera.browser.background_color", backgroundColor);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, url, context, BrowserActivity.class);
        }
        IconCompat iconCompat = icon == null ? null
                : adaptive ? IconCompat.createWithAdaptiveBitmap(icon) : IconCompat.createWithBitmap(icon);
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, urlString)
                .setShortLabel(label)
                .setLongLabel(name != null ? name : label)
                .setIntent(intent);
        if (iconCompat != null) {
            builder.setIcon(iconCompat);
        }
        return ShortcutManagerCompat.requestPinShortcut(context, builder.build(), null);
    }

    /** Draws the icon scaled by scale, centred in the canvas. */
    public static void drawIcon(Bitmap icon, Canvas canvas, float scale) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        int drawWidth = Math.round(width * scale);
        int drawHeight = Math.round(height * scale);
        int left = (width - drawWidth) / 2;
        int top = (height - drawHeight) / 2;
        Rect target = new Rect(left, top, left + drawWidth, top + drawHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(icon, null, target, paint);
    }

    /** The launcher's icon size, in pixels. */
    public static int getIconSize(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize();
    }

    /** Pins a shortcut that opens a plain page (not a web app) in the browser. */
    public static void addShortcut(HomeScreenShortcut shortcut) {
        createShortcut(AppContextHolder.context, shortcut.title, Uri.parse(shortcut.url), false, shortcut.icon, false,
                0, 0, 0L, 0L, shortcut.title, shortcut.url);
    }

    /**
     * The page's icon at the launcher's size when it is large enough to be shown (at least half
     * that size); null otherwise, so the caller builds a tile.
     */
    public static Bitmap resolveIcon(int favoriteId, int contentId, Context context, Bitmap icon) {
        if (icon == null) {
            return null;
        }
        int size = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize();
        if (icon.getWidth() < size / 2 || icon.getHeight() < size / 2) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawIcon(icon, new Canvas(result), 1.0f);
        return result;
    }
}
