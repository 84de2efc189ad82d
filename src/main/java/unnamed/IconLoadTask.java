/*
 * Renders a launcher-sized home screen icon and hands it, with a fallback flag, to an
 * IconResultTask passed to ThreadUtils.c. A source icon at least half the launcher size in both
 * dimensions is drawn and masked. Otherwise a letter tile from the fetcher's title is centred on a
 * blank bitmap. Running out of memory still reports a result.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.opera.android.sync.SyncedItemsFragment;
import com.opera.android.utilities.ShortcutUtils;
import com.opera.android.webapps.AddToHomescreenDataFetcher;
import com.opera.android.webapps.ShortcutHelper;

import org.chromium.base.ThreadUtils;

public final class IconLoadTask implements Runnable {
    public final boolean fallback;
    public final AddToHomescreenDataFetcher dataFetcher;
    public final Bitmap icon;

    public IconLoadTask(AddToHomescreenDataFetcher dataFetcher, Bitmap icon) {
        this.dataFetcher = dataFetcher;
        this.icon = icon;
        // Always false from this constructor, so results from it are never marked as fallback.
        this.fallback = false;
    }

    @Override
    public final void run() {
        SyncedItemsFragment.SectionHeader header = new SyncedItemsFragment.SectionHeader();
        header.bindTitle(dataFetcher.title.toString());

        String letter = header.letter;
        int textColor = header.type;
        int backColor = header.color;

        Context context = dataFetcher.context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The square target size comes from the launcher's large icon size, so the output matches
        // what the launcher expects.
        int iconSize = activityManager.getLauncherLargeIconSize();
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
            Bitmap icon = this.icon;

            Canvas canvas = new Canvas(bitmap);
            // Example: with a 192 px launcher size, the icon must be at least 96 by 96 to be used,
            // and a smaller or null icon takes the letter-tile branch.
            if (icon != null && icon.getWidth() >= iconSize / 2 && icon.getHeight() >= iconSize / 2) {
                ShortcutHelper.drawIcon(icon, canvas, 1.0f);

                ShortcutUtils.drawShortcutMask(context, canvas);
            } else {
                // Sizes scale from a 160 dpi baseline: at 480 dpi the density is 3.0, giving a 120
                // px tile, a letterSize of 6 and a text size of 48.
                float density = activityManager.getLauncherLargeIconDensity() / 160f;
                int bitmapSize = (int) (40f * density);
                int letterSize = (int) (2f * density);
                int textSize = (int) (16f * density);

                // With an empty letter nothing is drawn, so the bitmap stays fully transparent.
                if (!TextUtils.isEmpty(letter)) {
                    LetterIconGenerator iconGenerator = new LetterIconGenerator(bitmapSize, bitmapSize, letterSize, textColor, backColor, textSize);
                    Bitmap letterBitmap = iconGenerator.generateIcon(letter);
                    Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
                    // Centres the tile: a 120 px tile on a 192 px canvas is drawn at offset 36 on
                    // both axes.
                    float exactCenterX = rect.exactCenterX() - letterBitmap.getWidth() / 2f;
                    float exactCenterY = rect.exactCenterY() - letterBitmap.getHeight() / 2f;
                    canvas.drawBitmap(letterBitmap, exactCenterX, exactCenterY, null);
                }
            }
            // Detaches the canvas from the bitmap before the bitmap is handed on.
            canvas.setBitmap(null);
        } catch (OutOfMemoryError ignore) {
        }

        // If createBitmap ran out of memory, the bitmap is null. If a later step did, the partly
        // drawn bitmap is still sent.
        Bitmap finalBitmap = bitmap;
        ThreadUtils.c(new IconResultTask(dataFetcher, finalBitmap, fallback));
    }
}
