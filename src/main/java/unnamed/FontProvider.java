/*
 * Serves a small fixed set of fonts through a downloadable-fonts provider, answering lookups with
 * native file handles. onEvent and addCallback post their work to a background task runner, and
 * loadFont there either reuses a cached file descriptor or fetches a new one. Names that fail to
 * load are removed from availableFonts, so the list that onUpdate reports and the names loadFont
 * will try can only shrink.
 */
package unnamed;

import J.N;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import com.browser.operb.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import org.chromium.base.task.PostTask;
import org.chromium.mojo.system.impl.CoreImpl;

public final class FontProvider implements ResultListener6 {
    public final PostTask.TaskRunner taskRunner;
    public final Context context;
    public final FontRequestHelper requester;
    public final Map<String, String> fontQueries;
    /**
     * Maps a font name to an open ParcelFileDescriptor. The cache keeps its own duplicate, because
     * the copy handed out is detached.
     */
    public final HashMap descriptors;
    /**
     * Starts as every query key; a name is removed after a failed load and is never added back.
     */
    public final HashSet availableFonts;

    public static final class Factory implements ItemFactory<ResultListener6> {
        @SuppressLint({"StaticFieldLeak"})
        public static FontProvider instance;

        @Override
        public final ResultListener6 create() {
            if (instance == null) {
                instance = new FontProvider(AppContextHolder.context);
            }
            return instance;
        }
    }

    public FontProvider(Context context) {
        this(context, new FontRequestHelper(), createFontQueries());
    }

    private FontProvider(Context context, FontRequestHelper requester, Map<String, String> fontQueries) {
        descriptors = new HashMap();
        ThreadTraits ps = new ThreadTraits(false, TaskPriority.USER_VISIBLE);
        // Lookups and fetches posted by this class run on this background task runner, not on the
        // caller's thread.
        taskRunner = PostTask.e.get(0).b(ps);

        this.context = context;
        this.requester = requester;
        this.fontQueries = fontQueries;
        availableFonts = new HashSet(fontQueries.keySet());
    }

    /**
     * Locale.US keeps the weight in ASCII digits; for example, (500, "Google Sans") gives
     * "name=Google Sans&weight=500&besteffort=false".
     */
    public static String buildQuery(int weight, String font) {
        return String.format(Locale.US, "name=%s&weight=%d&besteffort=false", font, weight);
    }

    private static HashMap<String, String> createFontQueries() {
        HashMap<String, String> fontMap = new HashMap<>();
        fontMap.put("google sans regular", buildQuery(400, "Google Sans"));
        fontMap.put("google sans medium", buildQuery(500, "Google Sans"));
        fontMap.put("google sans bold", buildQuery(700, "Google Sans"));
        fontMap.put("noto color emoji compat", buildQuery(400, "Noto Color Emoji Compat"));
        return fontMap;
    }

    public final void close() { }

    @Override
    public final void onEvent(AndroidFontLookupMojom.FontMapCallback fontMapCallback) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        CoreImpl core = ((CoreImpl.a) null).a;
        Executor executor = MojoExecutors.forCore(core);

        FontFileFetcher fontFileFetcher = new FontFileFetcher(this, core, elapsedRealtime, executor, fontMapCallback);
        this.taskRunner.post(fontFileFetcher);
    }

    /**
     * Reports the names still available, copied into a fresh array and sorted.
     */
    @Override
    public final void onUpdate(AndroidFontLookupMojom.FontNamesCallback fontNamesCallback) {
        HashSet hashSet = this.availableFonts;
        String[] names = new String[hashSet.size()];
        hashSet.toArray(names);
        Arrays.sort(names);
        fontNamesCallback.accept(names);
    }

    @Override
    public final void addCallback(String fontName, AndroidFontLookupMojom.FontEntryCallback fontEntryCallback) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        CoreImpl core = ((CoreImpl.a) null).a;
        Executor executor = MojoExecutors.forCore(core);

        FontLookupTask fontLookupTask = new FontLookupTask(this, fontName, core, elapsedRealtime, executor, fontEntryCallback);
        this.taskRunner.post(fontLookupTask);
    }

    public final void onRegister(ConnectionError connectionError) { }

    /**
     * Returns null and retires the name unless it obtains a descriptor. A cached descriptor is
     * duplicated first, and if that throws it is closed and evicted before a fresh fetch. A
     * fetched font is used only when the status is 0, exactly one font comes back and its result
     * code is 0; any caught exception counts as failure. Each fetch's duration is recorded in a
     * histogram.
     */
    public final FontEntry loadFont(String fontName, MojoCore mojoCore) {
        Context context = this.context;
        HashMap hashMap = this.descriptors;
        ParcelFileDescriptor cached = (ParcelFileDescriptor) hashMap.get(fontName);
        HashSet hashSet = this.availableFonts;
        ParcelFileDescriptor parcelFileDescriptor;
        lookup:
        {
            // Reuse the cached descriptor while it can still be duplicated.
            if (cached != null) {
                try {
                    parcelFileDescriptor = cached.dup();
                    break lookup;
                } catch (IOException unused) {
                    HashUtils.closeQuietly(cached);
                    hashMap.remove(fontName);
                }
            }
            String fontQuery = this.fontQueries.get(fontName);
            parcelFileDescriptor = null;
            if (fontQuery != null && hashSet.contains(fontName)) {
                FontRequest query = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", fontQuery, R.array.ui_com_google_android_gms_fonts_certs);
                try {
                    long start = SystemClock.elapsedRealtime();
                    this.requester.getClass();
                    FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, query);
                    Histograms.recordTime(SystemClock.elapsedRealtime() - start, "Android.FontLookup.GmsFontRequest.Time");
                    if (result.getStatusCode() == 0) {
                        FontsContractCompat.FontInfo[] fonts = result.getFonts();
                        if (fonts.length == 1) {
                            FontsContractCompat.FontInfo fontInfo = fonts[0];
                            if (fontInfo.getResultCode() == 0) {
                                parcelFileDescriptor = context.getContentResolver().openFileDescriptor(fontInfo.getUri(), "r");
                            }
                            if (parcelFileDescriptor != null) {
                                hashMap.put(fontName, parcelFileDescriptor.dup());
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException | IOException | OutOfMemoryError | RuntimeException e2) {
                    e2.toString();
                    parcelFileDescriptor = null;
                }
            }
        }
        if (parcelFileDescriptor == null) {
            hashSet.remove(fontName);
            return null;
        }
        FontEntry fontEntry = new FontEntry();
        CoreImpl coreImpl = (CoreImpl) mojoCore;
        // detachFd hands the raw descriptor to the native call, so the ParcelFileDescriptor no
        // longer owns it.
        long nativeHandle = N.MDMdj6cc(parcelFileDescriptor.detachFd());
        fontEntry.handle = new RawHandle(coreImpl, nativeHandle);
        fontEntry.isShared = false;
        return fontEntry;
    }
}
