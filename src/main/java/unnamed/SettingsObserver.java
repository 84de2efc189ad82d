/*
 * Reads and writes user settings through a content provider under UserSettingsContentProvider's
 * base URI, and relays change notices to listeners. Each write builds a URI from an operation or
 * setting path plus a type and a key. It sends the value with a predefined default under
 * __uscp_predefined_default. Reads query a typed setting URI and fall back to the caller's default
 * when no row comes back. The PreferenceStore methods hand their arguments on to these same
 * writes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.settings.UserSettingsContentProvider;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsObserver extends ContentObserver implements SettingsBackend, PreferenceStore
{
    public final ContentResolver resolver;
    public final Context context;

    /**
     * Copy-on-write, so a listener added while onChange is iterating does not disturb the loop;
     * the loop sees the list as it was when it began.
     */
    public final CopyOnWriteArrayList<SettingChangeListener> listeners = new CopyOnWriteArrayList();

    public SettingsObserver(OperaApplication context)
    {
        // Change callbacks are posted to the main looper, so onChange runs on the main thread.
        super(new Handler(Looper.getMainLooper()));

        resolver = context.getContentResolver();
        this.context = context;
        // With notifyForDescendants true, a change under any sub-path of the base URI reaches
        // onChange.
        context.getContentResolver().registerContentObserver(UserSettingsContentProvider.getBaseUri(context), true, this);
    }

    /** Whether the news feed is on in the settings. */
    public static boolean isNewsEnabled(SettingsManager settings)
    {
        return settings.isNewsfeedEnabled();
    }

    @Override
    public final void setDarkenWebsitesDefault(int defaultValue)
    {
        // The key is fixed as darken_websites, and only the predefined default is sent, with no
        // current value.
        Uri uri = UserSettingsContentProvider.getBaseUri(context).buildUpon()
                .appendPath("overrideDefault")
                .appendPath("int")
                .appendPath("darken_websites")
                .build();
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("__uscp_predefined_default", Integer.valueOf(defaultValue));
        resolver.update(uri, contentValues, null, null);
    }

    @Override
    public final void setCurrentWallpaper(String value, String defaultValue)
    {
        // Writes both the current wallpaper and its default in one update to the overrideDefault
        // String path.
        Uri uri = UserSettingsContentProvider.getBaseUri(context).buildUpon()
                .appendPath("overrideDefault")
                .appendPath("String")
                .appendPath("wallpaper_current")
                .build();
        ContentValues contentValues = new ContentValues(2);
        contentValues.put("wallpaper_current", value);
        contentValues.put("__uscp_predefined_default", defaultValue);
        resolver.update(uri, contentValues, null, null);
    }

    @Override
    public final void putLong(long value, long defaultValue, String key)
    {
        // A plain setting path, unlike the overrideDefault writes; the key names both the URI and
        // the value column.
        Uri uri = UserSettingsContentProvider.getSettingUri(context, key, "long");
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(key, Long.valueOf(value));
        contentValues.put("__uscp_predefined_default", Long.valueOf(defaultValue));
        resolver.update(uri, contentValues, null, null);
    }

    @Override
    public final boolean contains(String key)
    {
        Cursor query = null;

        try
        {
            // The anytype segment asks about the key whatever its type; the answer is read from
            // the first column of the first row.
            query = resolver.query(UserSettingsContentProvider.getBaseUri(context).buildUpon()
                                                                 .appendPath("contains")
                                                                 .appendPath("anytype")
                                                                 .appendPath(key)
                                                                 .build(),
                    null,
                    null,
                    null,
                    null);
            // A null cursor, an empty result or any value other than 1 all give false.
            return query != null && query.moveToFirst() && query.getInt(0) == 1;
        }
        finally
        {
            // Runs whether the try returns or throws, so the cursor is always handed over to be
            // closed.
            IoUtils.closeQuietly(query);
        }
    }

    @Override
    public final void putString(String key, String value, String defaultValue)
    {
        Uri uri = UserSettingsContentProvider.getSettingUri(context, key, "String");
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(key, value);
        contentValues.put("__uscp_predefined_default", defaultValue);
        resolver.update(uri, contentValues, null, null);
    }

    @Override
    public final void addListener(SettingChangeListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public final void overrideIntDefault(int value, int defaultValue, String key)
    {
        Uri uri = UserSettingsContentProvider.getBaseUri(context).buildUpon()
                .appendPath("overrideDefault")
                .appendPath("int")
                .appendPath(key)
                .build();
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(key, Integer.valueOf(value));
        contentValues.put("__uscp_predefined_default", Integer.valueOf(defaultValue));
        resolver.update(uri, contentValues, null, null);
    }

    @Override
    public final void putInt(int value, int defaultValue, String key)
    {
        Uri uri = UserSettingsContentProvider.getSettingUri(context, key, "int");
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(key, Integer.valueOf(value));
        contentValues.put("__uscp_predefined_default", Integer.valueOf(defaultValue));
        resolver.update(uri, contentValues, null, null);
    }

    @Override
    public final void remove(String key)
    {
        // The literal segment type stands where the read and write paths put a type name.
        Uri uri = UserSettingsContentProvider.getBaseUri(context).buildUpon().appendPath("remove").appendPath("type").appendPath(key).build();
        resolver.delete(uri, null, null);
    }

    @Override
    public final int getInt(String key, int defaultValue)
    {
        Uri uri = UserSettingsContentProvider.getSettingUri(context, key, "int");
        Cursor query = null;
        try
        {
            query = resolver.query(uri, null, null, null, null);
            // With a null cursor or no row, the caller's default is returned: an unset key with
            // defaultValue 5 gives 5.
            return (query != null && query.moveToFirst()) ? query.getInt(0) : defaultValue;
        }
        finally
        {
            IoUtils.closeQuietly(query);
        }
    }

    @Override
    public final long getLong(String key, long defaultValue)
    {
        Uri uri = UserSettingsContentProvider.getSettingUri(context, key, "long");
        Cursor query = null;
        try
        {
            query = resolver.query(uri, null, null, null, null);
            return (query != null && query.moveToFirst()) ? query.getLong(0) : defaultValue;
        }
        finally
        {
            IoUtils.closeQuietly(query);
        }
    }

    @Override
    public final String getString(String key, String defaultValue)
    {
        Uri uri = UserSettingsContentProvider.getSettingUri(context, key, "String");
        Cursor query = null;
        try
        {
            query = resolver.query(uri, null, null, null, null);
            return (query != null && query.moveToFirst()) ? query.getString(0) : defaultValue;
        }
        finally
        {
            IoUtils.closeQuietly(query);
        }
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri)
    {
        super.onChange(selfChange, uri);

        String key;
        try
        {
            // The third path segment holds the changed setting's key
            key = uri.getPathSegments().get(2);
        }
        catch (Exception ignored)
        {
            // A null URI, or one with fewer than three path segments, throws inside the try and
            // lands here, so no listener hears of it.
            key = null;
        }

        if (key == null)
        {
            return;
        }

        // Listeners receive only the key and must read the new value themselves.
        Iterator<SettingChangeListener> it = listeners.iterator();
        while (it.hasNext())
        {
            it.next().onSettingChanged(key);
        }
    }

    // The same store under PreferenceStore's names (NestedScrollSettings hands its writes on here).
    @Override
    public final void setVersion(int value)
    {
        // The value becomes the darken_websites predefined default.
        setDarkenWebsitesDefault(value);
    }

    @Override
    public final void putString(String key, String value)
    {
        // key is taken as the current wallpaper and value as its default.
        setCurrentWallpaper(key, value);
    }

    @Override
    public final void putLongPair(long first, long second, String name)
    {
        // first is the value, second the default and name the key.
        putLong(first, second, name);
    }

    @Override
    public final void putStringTriple(String first, String second, String third)
    {
        putString(first, second, third);
    }

    @Override
    public final void putChange(ChangeRecord change)
    {
        // Registers the record as a change listener; nothing is written.
        addListener(change);
    }

    @Override
    public final void putIntPair(int first, int second, String name)
    {
        // Goes through the overrideDefault int path, with first as the value and second as the
        // default.
        overrideIntDefault(first, second, name);
    }

    @Override
    public final void recordIntPair(int first, int second, String name)
    {
        // Goes through the plain int setting path, with first as the value and second as the
        // default.
        putInt(first, second, name);
    }
}
