package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.SheetQueue;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Shared static helpers: view lookups by id, cursor columns, styleable arrays, URL schemes and
 * small collection operations.
 */
public final class ViewFinder {

    /** Marks a lazy value that has not been computed yet. */
    public static final Object UNINITIALIZED = new Object();

    /** appcompat's SwitchCompat attributes; thumb is at 2, thumbTint 9, track 11, trackTint 12. */
    public static final int[] SWITCH_COMPAT = androidx.appcompat.R.styleable.SwitchCompat;

    /** appcompat's TextAppearance attributes; textSize is at 0. */
    public static final int[] TextAppearance = androidx.appcompat.R.styleable.TextAppearance;

    /** appcompat's ButtonBarLayout attributes; allowStacking is at 0. */
    public static final int[] BUTTON_BAR_LAYOUT_ATTRS = androidx.appcompat.R.styleable.ButtonBarLayout;

    /** appcompat's PopupWindow attributes; popupBackground is at 0. */
    public static final int[] popupBackgroundAttrs = androidx.appcompat.R.styleable.PopupWindow;

    private ViewFinder() {
    }

    // Views below the root (see ViewBindings).

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    // Views in the hierarchy, the root included.

    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }

    /** The first element the predicate accepts, or null when none does. */
    /** Hands every item to the action, in the items' order. */
    public static void forEach(Iterable<?> items, Consumer2 action) {
        for (Object item : items) {
            action.accept(item);
        }
    }

    public static Object find(Iterable<?> items, Predicate2 predicate) {
        for (Object item : items) {
            if (predicate.apply(item)) {
                return item;
            }
        }
        return null;
    }

    /** Removes from items, in place, every element the predicate accepts. */
    public static void removeMatching(java.util.List<?> items, Predicate2 predicate) {
        items.removeIf(predicate::apply);
    }

    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T findById(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T require(View view, int id) {
        return ViewBindings.requireViewById(view, id);
    }

    public static <T extends View> T requireView(View view, int id) {
        return ViewBindings.requireViewById(view, id);
    }

    public static <T extends View> T findRequired(View view, int id) {
        return ViewBindings.requireViewById(view, id);
    }

    /**
     * The content container of the window holding root (or view, when root is null): the parent
     * that views added over the whole window are removed from.
     */
    public static View findParent(View root, View view) {
        View base = root != null ? root : view.getRootView();
        View content = base.findViewById(android.R.id.content);
        return content != null ? content : base;
    }

    // The activity's UI request queues, found through its system services.

    /** The sheet queue of the activity the context belongs to. */
    public static SheetQueue queueFor(Context context) {
        return (SheetQueue) context.getSystemService("com.opera.android.ui.SHEET_QUEUE_SERVICE");
    }

    public static SheetQueue of(Context context) {
        return queueFor(context);
    }

    public static SheetQueue forContext(Context context) {
        return queueFor(context);
    }

    public static SheetQueue sheetPresenter(Context context) {
        return queueFor(context);
    }

    public static RequestQueue requestQueueFor(Context context) {
        return queueFor(context);
    }

    // Cursor columns; a name also matches its backquoted form.

    public static int getColumnIndex(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndex("`" + name + "`");
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = getColumnIndex(cursor, name);
        if (index >= 0) {
            return index;
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: "
                + Arrays.toString(cursor.getColumnNames()));
    }

    // URLs.

    public static boolean isTelUrl(String url) {
        return url != null && url.startsWith("tel:");
    }

    public static boolean isCallto(String url) {
        return url != null && url.startsWith("callto:");
    }

    /** Language tags joined with commas, as in an Accept-Language list: "de-at,de". */
    public static String join(String... tags) {
        return android.text.TextUtils.join(",", tags);
    }

    // Drawables and system state.

    /**
     * A ripple of the given colour over content, clipped to a rectangle with the given corner
     * radius.
     */
    public static RippleDrawable roundedRipple(Drawable content, ColorStateList color, int cornerRadius) {
        float[] radii = new float[8];
        Arrays.fill(radii, cornerRadius);
        ShapeDrawable mask = new ShapeDrawable(new RoundRectShape(radii, null, null));
        return new RippleDrawable(color, content, mask);
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    // Collections.

    /** A HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static <T> T last(List<T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    public static boolean areEqual(Collection<?> first, Collection<?> second) {
        return Objects.equals(first, second);
    }

    public static boolean elementsEqual(Iterable<?> first, Iterable<?> second) {
        Iterator<?> a = first.iterator();
        Iterator<?> b = second.iterator();
        while (a.hasNext()) {
            if (!b.hasNext() || !Objects.equals(a.next(), b.next())) {
                return false;
            }
        }
        return !b.hasNext();
    }

    public static <T, C extends Collection<? super T>> C toCollection(Iterable<? extends T> source, C destination) {
        for (T item : source) {
            destination.add(item);
        }
        return destination;
    }

    public static <T> boolean addAll(Iterable<? extends T> source, Collection<? super T> destination) {
        boolean changed = false;
        for (T item : source) {
            changed |= destination.add(item);
        }
        return changed;
    }

    /** The items the predicate accepts, as a live view of items. */
    public static <T> FilteredIterable<T> filter(Iterable<T> items, Predicate2 predicate) {
        return new FilteredIterable<>(items, predicate::apply);
    }

    public static <T> void copyInto(Iterable<? extends T> source, Collection<? super T> destination) {
        addAll(source, destination);
    }

    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    /** The elements of first that second also holds, in first's order. */
    public static <T> List<T> keepContained(Collection<T> first, Collection<?> second) {
        List<T> kept = new java.util.ArrayList<>();
        for (T item : first) {
            if (second.contains(item)) {
                kept.add(item);
            }
        }
        return kept;
    }

    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        if (throwable != suppressed) {
            throwable.addSuppressed(suppressed);
        }
    }

    /** A live value that takes each value of source while it is observed. */
    public static <T> PrivacyPresenter<T> wrap(androidx.lifecycle.LiveData<T> source) {
        PrivacyPresenter<T> result = new PrivacyPresenter<>();
        result.addSource(source, result::setValue);
        return result;
    }

    /** The live value as a LiveData (it is one already). */
    public static <T> androidx.lifecycle.LiveData<T> asLiveData(androidx.lifecycle.LiveData<T> value) {
        return value;
    }

    /** A live value that follows source while it is observed (as wrap). */
    public static <T> PrivacyPresenter<T> observe(androidx.lifecycle.LiveData<T> source) {
        return wrap(source);
    }

    /** A live value that takes each value of source turned by the function, while it is observed. */
    public static <S, T> PrivacyPresenter<T> map(androidx.lifecycle.LiveData<S> source, Transformer<S, T> function) {
        PrivacyPresenter<T> result = new PrivacyPresenter<>();
        result.addSource(source, value -> result.setValue(function.apply(value)));
        return result;
    }

    /** Whether any item passes the predicate. */
    public static boolean matches(Iterable<?> items, Predicate2 predicate) {
        for (Object item : items) {
            if (predicate.apply(item)) {
                return true;
            }
        }
        return false;
    }

    /** The index of the first item that passes the predicate, or -1. */
    public static int indexOf(List<?> items, Predicate2 predicate) {
        for (int i = 0; i < items.size(); i++) {
            if (predicate.apply(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The items that are instances of type, as they come. */
    public static <T> Iterable<T> filterInstances(Iterable<?> items, Class<T> type) {
        return com.google.common.collect.Iterables.filter(items, type);
    }

    /** Each item mapped, in order, as the items are read. */
    public static <F, T> Iterable<T> transformAll(Iterable<F> items, Mapper<? super F, ? extends T> mapper) {
        return com.google.common.collect.Iterables.transform(items, mapper::apply);
    }
    /** The first item the predicate accepts, in list order; null when none does. */
    public static <T> T findFirst(Iterable<T> items, java.util.function.Predicate<? super T> predicate) {
        for (T item : items) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The prompt sheet's views (SheetContent.createView): a vertical column holding the icon, which
     * the sheet shows only in portrait. The request names no text or picture for it.
     */
    public static SheetBinding create(Context context, BrowserController controller, SheetContent sheet) {
        android.widget.LinearLayout root = new android.widget.LinearLayout(context);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        com.opera.android.custom_views.StylingImageView icon = new com.opera.android.custom_views.StylingImageView(context);
        root.addView(icon);
        return new SheetBinding(root, icon);
    }

    /** A new list of mapper's value for each item, in the items' order. */
    public static <F, T> java.util.List<T> map(Iterable<F> items, Mapper<? super F, ? extends T> mapper) {
        java.util.List<T> result = new java.util.ArrayList<>();
        for (F item : items) {
            result.add(mapper.apply(item));
        }
        return result;
    }

    /** Values saved by key (CallbackAdapter7's parsed URL parts), kept for the process. */
    public static final java.util.Map<String, String> saved = new java.util.concurrent.ConcurrentHashMap<>();

    public static void save(String key, String value) {
        saved.put(key, value);
    }

    /**
     * Whether a link's URL is one the maps package check skips (IntentResolvers.PackageResolver).
     * No URL is named as skipped, so none is.
     */
    public static boolean isIgnoredUrl(String url) {
        return false;
    }

    /**
     * Deletes the sent report named key from the SDK's report directory (BatchResultCallback);
     * false when there is no context or no such file.
     */
    public static boolean discard(String key) {
        Context context = AppContext.getApplicationContext();
        if (context == null || key == null) {
            return false;
        }
        return new java.io.File(AnrReportManager.reportDir(context), key).delete();
    }

    /**
     * The object identifier of the tree digest an XMSS key names ("SHA-256", "SHA-512",
     * "SHAKE128", "SHAKE256"); any other name is not an XMSS digest.
     */
    public static ObjectIdentifier toObjectIdentifier(String digestName) {
        org.bouncycastle.asn1.ASN1ObjectIdentifier oid;
        if (digestName.equals("SHA-256")) {
            oid = org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha256;
        } else if (digestName.equals("SHA-512")) {
            oid = org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha512;
        } else if (digestName.equals("SHAKE128")) {
            oid = org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_shake128;
        } else if (digestName.equals("SHAKE256")) {
            oid = org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_shake256;
        } else {
            throw new IllegalArgumentException("unrecognized digest name: " + digestName);
        }
        return new ObjectIdentifier(oid.getId());
    }
}
