package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.browser.operb.R;
import com.opera.android.feature_tracking.FeatureUsageTracker;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

/**
 * Static helpers shared across the app: unit conversion, small collection helpers, bookmark tree
 * walks, letter avatars and flags.
 */
public class ArrayUtils {
    /** The bookmarks bar is listed once it has been seen holding something, and stays listed. */
    public static boolean debugEnabled;
    /** The shared empty byte array. */
    public static final byte[] sharedBytes = new byte[0];
    /** Prefix of the HTTP stack's thread names. */
    public static final String threadNamePrefix = "OkHttp";
    /** The body sent with requests that carry none. */
    public static final RequestBody EMPTY_REQUEST = RequestBody.create(sharedBytes);
    /** The state a job node leaves behind once it is detached. */
    public static final EmptyState TRUE_RESULT = new EmptyState(true);

    public static int dpToPixels(float dp, Resources resources) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static int dpToPixels(float dp, Context context) {
        return dpToPixels(dp, context.getResources());
    }

    public static int dpToPx(float dp, Resources resources) {
        return dpToPixels(dp, resources);
    }

    public static int dpToPx(float dp, Context context) {
        return dpToPixels(dp, context.getResources());
    }

    /** A timeout in milliseconds; it must be positive-or-zero and fit an int, and non-zero stays non-zero. */
    public static int checkDuration(long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }

    public static int ofTimeout(long duration, TimeUnit unit) {
        return checkDuration(duration, unit);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    public static <T> List<T> toImmutableList(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static <T> ArrayList<T> filterNotNull(T[] array) {
        ArrayList<T> result = new ArrayList<>();
        for (T element : array) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    public static <T> List<T> sorted(Collection<T> collection, Comparator<? super T> comparator) {
        ArrayList<T> list = new ArrayList<>(collection);
        Collections.sort(list, comparator);
        return list;
    }

    public static <T, C extends Collection<? super T>> C copyInto(Iterable<T> source, C destination) {
        for (T element : source) {
            destination.add(element);
        }
        return destination;
    }

    /** The index of key among the first size sorted keys, or the bitwise complement of where it would go. */
    public static int binarySearch(long[] keys, int size, long key) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = keys[mid];
            if (midVal < key) {
                lo = mid + 1;
            } else if (midVal > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    public static int compareInts(int a, int b) {
        return Integer.compare(a, b);
    }

    /** Nulls sort first. */
    public static <T extends Comparable<?>> int compareNullable(T a, T b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        @SuppressWarnings("unchecked")
        int result = ((Comparable<Object>) a).compareTo(b);
        return result;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Enum values read from a message are never negative. */
    public static void checkValidEnum(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Invalid enum value: " + value);
        }
    }

    public static String toLowerCaseAscii(String string) {
        return string.toLowerCase(Locale.US);
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Whether the URL's host (or the string itself, when it has no scheme) is one of the domains or under one. */
    public static boolean isHostInDomains(String url, List<String> domains) {
        if (url == null) {
            return false;
        }
        String host = url.contains("://") ? Uri.parse(url).getHost() : url;
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        for (String domain : domains) {
            String d = domain.toLowerCase(Locale.US);
            if (host.equals(d) || host.endsWith("." + d)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the feature has been used, as recorded by the tracker. */
    public static boolean shouldShowFeaturePrompt(FeatureUsageTracker tracker, int feature) {
        return tracker.preferences.getBoolean("used_" + feature, false);
    }

    /** The flag drawable for the country code (flag_country_xx), or the fallback where there is none. */
    public static int getCountryFlagResId(int fallback, String countryCode) {
        if (countryCode == null || countryCode.isEmpty()) {
            return fallback;
        }
        try {
            Field field = R.drawable.class.getField("flag_country_" + countryCode.toLowerCase(Locale.US));
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return fallback;
        }
    }

    public static int flagResource(int fallback, String countryCode) {
        return getCountryFlagResId(fallback, countryCode);
    }

    /** A square letter tile for the URL in the given colour. */
    public static Drawable createLetterAvatar(Context context, String url, int color) {
        int size = dpToPixels(40f, context.getResources());
        TextAvatarDrawable avatar = new TextAvatarDrawable(context, size, size, false, color, AvatarText.forUrl(url));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static Drawable createBookmarkFolderIcon(Context context, int iconRes) {
        Drawable icon = AppCompatResources.getDrawable(context, iconRes);
        if (icon == null) {
            return null;
        }
        icon = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTint(icon, androidx.core.content.ContextCompat.getColor(context, R.color.grey400));
        return icon;
    }

    public static String getFolderTitle(BookmarkFolder folder, Resources resources) {
        if (folder.isRoot()) {
            return resources.getString(R.string.bookmarks_fragment_title);
        }
        String title = folder.getTitle();
        return title != null ? title : "";
    }

    public static ArrayList<BookmarkViewItem> wrapNodes(List<? extends BookmarkItem> items) {
        ArrayList<BookmarkViewItem> result = new ArrayList<>(items.size());
        for (BookmarkItem item : items) {
            result.add(BookmarkViewItem.forBookmark(item));
        }
        return result;
    }

    public static ArrayList<BookmarkItem> extractValues(List<BookmarkViewItem> entries) {
        ArrayList<BookmarkItem> result = new ArrayList<>(entries.size());
        for (BookmarkViewItem entry : entries) {
            result.add(entry.bookmark);
        }
        return result;
    }

    /** The number of bookmarks (not folders) in the item, counting into folders. */
    public static int countLeaves(BookmarkItem item) {
        if (!item.isFolder()) {
            return 1;
        }
        int count = 0;
        for (BookmarkItem child : ((BookmarkFolder) item).getChildren()) {
            count += countLeaves(child);
        }
        return count;
    }

    /** Whether the item is a bookmark or a folder holding one at any depth. */
    public static boolean containsLeaf(BookmarkItem item) {
        if (!item.isFolder()) {
            return true;
        }
        for (BookmarkItem child : ((BookmarkFolder) item).getChildren()) {
            if (containsLeaf(child)) {
                return true;
            }
        }
        return false;
    }

    /** The bookmarks in the items, folders replaced by their bookmarks at any depth, in order. */
    public static ArrayList<BookmarkItem> flattenLeaves(List<? extends BookmarkItem> items) {
        ArrayList<BookmarkItem> result = new ArrayList<>();
        for (BookmarkItem item : items) {
            if (item.isFolder()) {
                result.addAll(flattenLeaves(((BookmarkFolder) item).getChildren()));
            } else {
                result.add(item);
            }
        }
        return result;
    }

    /** The child of the folder with the id; with recursive, at any depth. */
    public static BookmarkItem findNodeById(long id, BookmarkFolder folder, boolean recursive) {
        for (BookmarkItem child : folder.getChildren()) {
            if (child.getId() == id) {
                return child;
            }
            if (recursive && child.isFolder()) {
                BookmarkItem found = findNodeById(id, (BookmarkFolder) child, true);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The folder under root (or root itself) that directly holds the item, or null. */
    public static BookmarkFolder findParentNode(BookmarkItem item, BookmarkFolder root) {
        for (BookmarkItem child : root.getChildren()) {
            if (child.getId() == item.getId()) {
                return root;
            }
            if (child.isFolder()) {
                BookmarkFolder found = findParentNode(item, (BookmarkFolder) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sends the ad's click tracking of the given kind. */
    public static void sendClickTracking(AdClickHandler clickHandler, int kind) {
        clickHandler.sendClickTracking(kind);
    }

    /**
     * Opens the tab UI in the tab itself: the start page a tab-UI tab opens with
     * (TabManager.createTab) is loaded over the tab's page.
     */
    public static void openTabUi(com.opera.android.browser.Tab tab) {
        tab.loadUrl(UrlUtils.buildUiUrl("startpage"));
    }

    /** A joined session's answer as its result (CastConnectionControllerStub's join): a Result as is, else a success. */
    public static final ResultFactory QUINARY_INSTANCE = value -> value instanceof com.google.android.gms.common.api.Result
            ? (com.google.android.gms.common.api.Result) value
            : new StatusApiResult(com.google.android.gms.common.api.Status.RESULT_SUCCESS);
}
