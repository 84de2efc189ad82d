/*
 * Fetches downloadable fonts through FontsContractCompat and turns the outcome into a FontResult
 * that holds either a typeface with code 0 or no typeface and a non-zero code. Built typefaces are
 * kept in a 16-entry LRU cache keyed by the request string, so a repeat request skips the fetch.
 * The static block also sets up a single-thread executor, a lock object and a map of pending
 * callbacks for shared use.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FontLoader {
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final androidx.collection.SimpleArrayMap<String, ArrayList<Consumer2<FontResult>>> pendingCallbacks;
    /**
     * Holds up to 16 typefaces; the least recently used one is dropped when a seventeenth is
     * added.
     */
    public static final androidx.collection.LruCache<String, Typeface> typefaceCache = new androidx.collection.LruCache<>(16);

    public static final class FontResult {
        public final Typeface typeface;
        /**
         * Code 0 means a typeface was built; -1, -2 and -3 come from the loadFont branches, and
         * positive values are copied from a font's own result.
         */
        public final int resultCode;

        public FontResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        @SuppressLint("WrongConstant")
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            resultCode = 0;
        }
    }

    static {
        FontThreadFactory threadFactory = new FontThreadFactory();
        // Core size 0, a maximum of one thread and an unbounded deque mean queued tasks run one at
        // a time on one worker, which ends after 10 seconds idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingCallbacks = new androidx.collection.SimpleArrayMap<>();
    }

    /**
     * Blocks on fetchFonts, so it must not run where blocking is not allowed; a missing provider
     * package gives -1.
     */
    public static FontResult loadFont(String request, Context context, FontRequest fontRequest, final int styleFlags) {
        Typeface typeface = typefaceCache.get(request);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        FontsContractCompat.FontFamilyResult fontFamilyResult;
        try {
            fontFamilyResult = FontsContractCompat.fetchFonts(context, null, fontRequest);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontResult(-1);
        }

        FontsContractCompat.FontInfo[] fonts = fontFamilyResult.getFonts();
        int resultCode;
        // Status 0 with no fonts gives 1, status 1 gives -2 and any other status gives -3.
        if (fontFamilyResult.getStatusCode() == 0) {
            resultCode = 1;
            if (fonts != null && fonts.length != 0) {
                resultCode = 0;
                // The first font with a non-zero result decides; negative results count as -3.
                for (FontsContractCompat.FontInfo font : fonts) {
                    int fontResult = font.getResultCode();
                    if (fontResult != 0) {
                        resultCode = fontResult < 0 ? -3 : fontResult;
                        break;
                    }
                }
            }
        } else if (fontFamilyResult.getStatusCode() == 1) {
            resultCode = -2;
        } else {
            resultCode = -3;
        }

        if (resultCode != 0) {
            return new FontResult(resultCode);
        }

        // Only a successfully built typeface is cached, so a null result gives -3 and the next
        // call fetches again.
        final Typeface typeface2 = androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, fonts, styleFlags);
        if (typeface2 != null) {
            typefaceCache.put(request, typeface2);
            return new FontResult(typeface2);
        }
        return new FontResult(-3);
    }

    /** Told the loaded font once it is there. */
    public interface FontListener {
        void onFontLoaded(FontResult result);
    }

    /** The font this loader got (null until loaded), read under lock. */
    public FontResult result;
    /** Who waits for this loader's font. */
    public final ListenerList<FontListener> listeners = new ListenerList<>();
}
