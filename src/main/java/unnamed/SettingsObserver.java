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

/**
 * Settings backend over the user-settings content provider. Reads and writes go through the
 * ContentResolver, and provider change notifications are passed to the listeners as setting keys.
 */
public final class SettingsObserver extends ContentObserver implements SettingsBackend
{
    public final ContentResolver resolver;
    public final Context context;

    /**
     * Copy-on-write, so listeners can be added while onChange is iterating without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<SettingChangeListener> listeners = new CopyOnWriteArrayList();

    public SettingsObserver(OperaApplication context)
    {
        // Uses a main-looper handler, so onChange, and therefore every listener callback, runs on
        // the main thread.
        super(new Handler(Looper.getMainLooper()));

        resolver = context.getContentResolver();
        this.context = context;
        // notifyForDescendants is true, so a change to any setting URI under the base URI reaches
        // onChange.
        context.getContentResolver().registerContentObserver(UserSettingsContentProvider.getBaseUri(context), true, this);
    }

    /** Whether the news feed is on in the settings. */
    public static boolean isNewsEnabled(SettingsManager settings)
    {
        return settings.isNewsfeedEnabled();
    }

    @Override
    public final void setDarkenWebsitesDefault(int i)
    {
        Uri build = UserSettingsContentProvider.getBaseUri(context).buildUpon()
                .appendPath("overrideDefault")
                .appendPath("int")
                .appendPath("darken_websites")
                .build();
        ContentValues contentValues = new ContentValues(1);
        // Only the predefined default is sent here, with no current value, unlike
        // overrideIntDefault, which sends both.
        contentValues.put("__uscp_predefined_default", Integer.valueOf(i));
        resolver.update(build, contentValues, null, null);
    }

    @Override
    public final void setCurrentWallpaper(String str, String str2)
    {
        Uri build = UserSettingsContentProvider.getBaseUri(context).buildUpon()
                .appendPath("overrideDefault")
                .appendPath("String")
                .appendPath("wallpaper_current")
                .build();
        ContentValues contentValues = new ContentValues(2);
        contentValues.put("wallpaper_current", str);
        contentValues.put("__uscp_predefined_default", str2);
        resolver.update(build, contentValues, null, null);
    }

    @Override
    public final void putLong(long j, long defaultValue, String str)
    {
        // Arguments are in the order value, default, key; the same order is used by putInt.
        Uri e = UserSettingsContentProvider.getSettingUri(context, str, "long");
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(str, Long.valueOf(j));
        contentValues.put("__uscp_predefined_default", Long.valueOf(defaultValue));
        resolver.update(e, contentValues, null, null);
    }

    @Override
    public final boolean contains(String str)
    {
        Cursor query = null;

        try
        {
            query = resolver.query(UserSettingsContentProvider.getBaseUri(context).buildUpon()
                                                                 .appendPath("contains")
                                                                 .appendPath("anytype")
                                                                 .appendPath(str)
                                                                 .build(),
                    null,
                    null,
                    null,
                    null);
            // True only when the first column of the first row is 1. A null cursor, no rows, or
            // any other value gives false.
            return query != null && query.moveToFirst() && query.getInt(0) == 1;
        }
        finally
        {
            // The cursor is closed on every exit path, including when query or getInt throws.
            IoUtils.closeQuietly(query);
        }
    }

    @Override
    public final void putString(String str, String str2, String str3)
    {
        Uri e = UserSettingsContentProvider.getSettingUri(context, str, "String");
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(str, str2);
        contentValues.put("__uscp_predefined_default", str3);
        resolver.update(e, contentValues, null, null);
    }

    @Override
    public final void addListener(SettingChangeListener listener)
    {
        // Duplicates are not filtered, so a listener added twice is notified twice per change.
        listeners.add(listener);
    }

    @Override
    public final void overrideIntDefault(int i, int defaultValue, String str)
    {
        Uri build = UserSettingsContentProvider.getBaseUri(context).buildUpon()
                .appendPath("overrideDefault")
                .appendPath("int")
                .appendPath(str)
                .build();
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(str, Integer.valueOf(i));
        contentValues.put("__uscp_predefined_default", Integer.valueOf(defaultValue));
        resolver.update(build, contentValues, null, null);
    }

    @Override
    public final void putInt(int i, int defaultValue, String str)
    {
        Uri e = UserSettingsContentProvider.getSettingUri(context, str, "int");
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(str, Integer.valueOf(i));
        contentValues.put("__uscp_predefined_default", Integer.valueOf(defaultValue));
        resolver.update(e, contentValues, null, null);
    }

    @Override
    public final void remove(String str)
    {
        // The third segment is the literal "type" rather than a type name, unlike getSettingUri.
        Uri build = UserSettingsContentProvider.getBaseUri(context).buildUpon().appendPath("remove").appendPath("type").appendPath(str).build();
        resolver.delete(build, null, null);
    }

    @Override
    public final int getInt(String str, int i)
    {
        Uri e = UserSettingsContentProvider.getSettingUri(context, str, "int");
        Cursor query = null;
        try
        {
            query = resolver.query(e, null, null, null, null);
            // The default is returned when the provider gives no cursor or no rows. Otherwise
            // column 0 is read as is.
            return (query != null && query.moveToFirst()) ? query.getInt(0) : i;
        }
        finally
        {
            IoUtils.closeQuietly(query);
        }
    }

    @Override
    public final long getLong(String key, long j)
    {
        Uri e = UserSettingsContentProvider.getSettingUri(context, key, "long");
        Cursor query = null;
        try
        {
            query = resolver.query(e, null, null, null, null);
            return (query != null && query.moveToFirst()) ? query.getLong(0) : j;
        }
        finally
        {
            IoUtils.closeQuietly(query);
        }
    }

    @Override
    public final String getString(String str, String str2)
    {
        Uri e = UserSettingsContentProvider.getSettingUri(context, str, "String");
        Cursor query = null;
        try
        {
            query = resolver.query(e, null, null, null, null);
            return (query != null && query.moveToFirst()) ? query.getString(0) : str2;
        }
        finally
        {
            IoUtils.closeQuietly(query);
        }
    }

    @Override
    public final void onChange(boolean z, Uri uri)
    {
        super.onChange(z, uri);

        String str;
        try
        {
            // The third path segment holds the changed setting's key
            str = uri.getPathSegments().get(2);
        }
        catch (Exception ignored)
        {
            str = null;
        }

        if (str == null)
        {
            // Changes without a key are dropped, so listeners never see a null key.
            return;
        }

        Iterator<SettingChangeListener> it = listeners.iterator();
        while (it.hasNext())
        {
            it.next().onSettingChanged(str);
        }
    }
}
