/*
 * Static helpers for ad code. They cover an on-disk ad cache folder and frames pulled from video
 * files, file names taken from URLs, strings kept in the "ad_config" shared preferences, and
 * walking Context wrappers down to an Activity. They also append query parameters to URLs whose
 * host is matched against trustedDomains. Several helpers read the application context from
 * AppContextHolder.context, so it must be set before they run. The file, media and package lookups
 * catch their failures and return null, false or an empty string instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class AdUtils {
    public static final List<String> trustedDomains = Arrays.asList("vendor-portal.example", "ad-network.example", "ad-site.example");
    /**
     * isOmidAvailable reads this through Lazy.get. The value is true when Class.forName can load
     * the OMID class and false on ClassNotFoundException.
     */
    public static final Lazy omidAvailable = new Lazy() {
        @Override // unnamed.Lazy
        public final Object initialize() {
            try {
                Class.forName("com.iab.omid.library.opera.Omid");
                return true;
            } catch (ClassNotFoundException unused) {
                return false;
            }
        }
    };
    public static final AtomicLong sequence = new AtomicLong(1);
    public static final CappedArrayList<Pair<String, Long>> cache = new CappedArrayList<>();

    /**
     * A null or empty path returns null at once. Otherwise the frame at timeUs (microseconds) is
     * read and the retriever is released before returning. Any exception gives null, after a
     * best-effort release in the catch block.
     */
    public static Bitmap extractFrame(long timeUs, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(path);
            Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(timeUs, 3);
            mediaMetadataRetriever.release();
            return bitmap;
        } catch (Exception unused) {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
    }

    /**
     * The external cache is tried when storage is mounted or not removable. The internal cache is
     * the fallback when that yields null. The subfolder is "adxlib" only for i == 1; every other
     * i, including 0 and negatives, maps to "adxads". Any exception on the way returns null.
     */
    public static File getAdCacheDir(int i) {
        try {
            File externalCacheDir = null;
            if ("mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                externalCacheDir = AppContextHolder.context.getExternalCacheDir();
                if (externalCacheDir != null && !externalCacheDir.exists()) {
                    externalCacheDir.mkdirs();
                }
            }
            if (externalCacheDir == null) {
                externalCacheDir = AppContextHolder.context.getCacheDir();
                if (!externalCacheDir.exists()) {
                    externalCacheDir.mkdirs();
                }
            }
            File file = new File(externalCacheDir, i == 1 ? "adxlib" : "adxads");
            if (!file.exists()) {
                file.mkdir();
            }
            return file;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Joins the cache folder's absolute path, the separator and name. For example, name "a.mp4"
     * with i = 1 gives "<cache>/adxlib/a.mp4". Returns null when getAdCacheDir could not resolve a
     * folder.
     */
    public static File getCachedFile(String name, int i) {
        File adCacheDir = getAdCacheDir(i);
        if (adCacheDir == null) {
            return null;
        }
        return new File(ConcatUtil.concat(new StringBuilder().append(adCacheDir.getAbsolutePath()), File.separator, name));
    }

    public static String getFileNameFromUrl(String url) {
        String decoded;
        if (url == null || (decoded = Uri.decode(url)) == null) {
            return null;
        }
        // A '?' at index 0 is not cut, because the test requires indexOf > 0.
        int indexOf = decoded.indexOf(63);
        if (indexOf > 0) {
            decoded = decoded.substring(0, indexOf);
        }
        if (!decoded.endsWith("/")) {
            int lastIndexOf = decoded.lastIndexOf(47) + 1;
            if (lastIndexOf > 0) {
                return decoded.substring(lastIndexOf);
            }
        }
        return null;
    }

    /**
     * Returns a new list in the same order. Only URLs whose host is in trustedDomains get
     * key=<current epoch millis>; the others are copied unchanged.
     */
    public static ArrayList appendTimestamp(List list, String key) {
        return appendQueryParam(key, String.valueOf(System.currentTimeMillis()), list);
    }

    public static void deleteRecursively(File file) {
        File[] listFiles;
        // A successful first delete ends the call. A file that cannot be deleted and cannot be
        // listed (listFiles is null) also stops here. Otherwise the children are removed first and
        // the directory delete is retried.
        if (file.delete() || (listFiles = file.listFiles()) == null) {
            return;
        }
        for (File child : listFiles) {
            deleteRecursively(child);
        }
        file.delete();
    }

    public static BaseActivity findAdContext(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof BaseActivity) {
            return (BaseActivity) context;
        }
        // Only ThemedContextWrapper layers are unwrapped here. Any other wrapper or plain context
        // yields null, unlike findActivity.
        if (context instanceof ThemedContextWrapper) {
            return findAdContext(((ThemedContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Each entry is stored as entry + "NewCreativeType" + type + "NewCreativeType" + i, and
     * entries are joined with "PlaceHolder". For example, no stored value, list ["a","b"], type
     * "t", i 2 gives
     * "aNewCreativeTypetNewCreativeType2PlaceHolderbNewCreativeTypetNewCreativeType2". The old
     * value is read through the given context and written through the application context. An
     * empty list changes nothing.
     */
    public static void saveRetryData(Context context, List<String> list, String type, int i) {
        SharedPreferences.Editor edit = AppContextHolder.context.getSharedPreferences("ad_config", 0).edit();
        String adConfig = getAdConfig(context, "NewCreativeTypeRetryData");
        for (String entry : list) {
            StringBuilder sb = new StringBuilder();
            sb.append(entry);
            sb.append("NewCreativeType");
            sb.append(type);
            sb.append("NewCreativeType");
            sb.append(i);
            adConfig = TextUtils.isEmpty(adConfig) ? sb.toString() : adConfig + "PlaceHolder" + sb;
            edit.putString("NewCreativeTypeRetryData", adConfig);
        }
        edit.apply();
    }

    public static void putAdConfig(String key, String value) {
        AppContextHolder.context.getSharedPreferences("ad_config", 0).edit().putString(key, value).apply();
    }

    /**
     * A null context falls back to the application context. A missing key returns null.
     */
    public static String getAdConfig(Context context, String key) {
        if (context == null) {
            context = AppContextHolder.context;
        }
        return context.getSharedPreferences("ad_config", 0).getString(key, null);
    }

    /**
     * Returns the name PackageManager reports for the context's own package, or "" if the lookup
     * throws.
     */
    public static String getPackageNameSafe(Context context) {
        String packageName;
        try {
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception unused) {
            packageName = "";
        }
        return packageName;
    }

    public static boolean isOmidAvailable() {
        return (Boolean) omidAvailable.get();
    }

    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Unwraps any ContextWrapper chain recursively until an Activity is found. The chain
        // ending in a non-wrapper gives null.
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * The output has the same size and order as the input. The parameter is appended through
     * Uri.Builder only for URLs whose host ArrayUtils matches against trustedDomains.
     */
    public static ArrayList appendQueryParam(String key, String value, List list) {
        ArrayList arrayList = new ArrayList(list.size());
        for (String url : (List<String>) list) {
            if (ArrayUtils.isHostInDomains(url, trustedDomains)) {
                url = Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
            }
            arrayList.add(url);
        }
        return arrayList;
    }

    /**
     * Only NameNotFoundException is caught. A found package returns true, and a missing one
     * returns false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }
}
