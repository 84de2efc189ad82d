package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.concurrent.Executor;

import org.chromium.mojo.system.impl.CoreImpl;

/**
 * Loads a file for every available font, records the total time, then hands the map to the
 * callback through the executor.
 */
public final class FontFileFetcher implements Runnable {
    public final ResultListener6.MapCallback callback;
    public final FontProvider fontLookup;
    public final Executor executor;
    public final MojoRuntime mojoCore;
    public final long startTime;

    public FontFileFetcher(FontProvider fontProvider, CoreImpl mojoCore, long startTime, Executor executor, ResultListener6.MapCallback callback) {
        this.fontLookup = fontProvider;
        this.mojoCore = mojoCore;
        this.startTime = startTime;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void run() {
        FontProvider fontProvider = this.fontLookup;
        fontProvider.getClass();
        HashMap fonts = new HashMap();
        // Iterates over an array copy of the font names, not over availableFonts directly.
        String[] fontNames = (String[]) fontProvider.availableFonts.toArray(new String[fontProvider.availableFonts.size()]);
        for (String fontName : fontNames) {
            FontEntry fontFile = fontProvider.loadFont(fontName, this.mojoCore);
            // Fonts that fail to load are left out of the map, not stored as null.
            if (fontFile != null) {
                fonts.put(fontName, fontFile);
            }
        }
        // Measured from the startTime given at construction, so the time includes any delay before
        // run.
        DrawableUtils2.recordTimesHistogram(SystemClock.elapsedRealtime() - this.startTime, "Android.FontLookup.FetchAllFontFiles.Time");
        // The result is delivered through the executor, not on this thread.
        this.executor.execute(new AppTask(this.callback, 19, fonts));
    }
}
