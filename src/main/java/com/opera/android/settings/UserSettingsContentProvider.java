package com.opera.android.settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;

/**
 * Serves the user's settings, kept in the "user_settings" preferences, to every process of the app.
 * Each URI is content://&lt;package&gt;.usersettings/&lt;operation&gt;/&lt;type&gt;/&lt;key&gt;, the type being
 * int, long or String:
 * <ul>
 * <li>setting: query gives the stored value (else an overridden default, else no row); update stores
 * the key's value, or drops it when it equals the predefined default sent along and no default is
 * overridden;</li>
 * <li>overrideDefault: update makes the key's value the default read while nothing is stored, or with
 * no value (or the predefined one) goes back to the predefined default;</li>
 * <li>contains: query gives 1 when a value is stored, else 0;</li>
 * <li>remove: delete drops the stored value.</li>
 * </ul>
 * Each change is announced on the URI it was made on, the key being its third segment.
 */
public class UserSettingsContentProvider extends ContentProvider {
    private static final String PREDEFINED_DEFAULT = "__uscp_predefined_default";
    private static final String OVERRIDE_PREFIX = "__uscp_override_";
    private static final int SETTING = 1;
    private static final int OVERRIDE_DEFAULT = 2;
    private static final int CONTAINS = 3;
    private static final int REMOVE = 4;

    public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI("*", "setting/*/*", SETTING);
        URI_MATCHER.addURI("*", "overrideDefault/*/*", OVERRIDE_DEFAULT);
        URI_MATCHER.addURI("*", "contains/*/*", CONTAINS);
        URI_MATCHER.addURI("*", "remove/*/*", REMOVE);
    }

    public static Uri getBaseUri(Context context) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".usersettings").build();
    }

    public static Uri getSettingUri(Context context, String key, String type) {
        return getBaseUri(context).buildUpon().appendPath("setting").appendPath(type).appendPath(key).build();
    }

    /** Whether a read of the key must go through the provider: its default is overridden there. */
    public static boolean shouldUseProvider(SharedPreferences preferences, String key) {
        return preferences.contains(OVERRIDE_PREFIX + key);
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        int match = URI_MATCHER.match(uri);
        if (match != SETTING && match != CONTAINS) return null;
        String type = segments.get(1);
        String key = segments.get(2);
        SharedPreferences preferences = preferences();
        MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
        if (match == CONTAINS) {
            cursor.addRow(new Object[] {preferences.contains(key) ? 1 : 0});
            return cursor;
        }
        String source = preferences.contains(key) ? key : OVERRIDE_PREFIX + key;
        if (!preferences.contains(source)) return cursor;
        switch (type) {
            case "int":
                cursor.addRow(new Object[] {preferences.getInt(source, 0)});
                break;
            case "long":
                cursor.addRow(new Object[] {preferences.getLong(source, 0L)});
                break;
            default:
                cursor.addRow(new Object[] {preferences.getString(source, null)});
                break;
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = URI_MATCHER.match(uri);
        if (match != SETTING && match != OVERRIDE_DEFAULT) return 0;
        List<String> segments = uri.getPathSegments();
        String type = segments.get(1);
        String key = segments.get(2);
        SharedPreferences preferences = preferences();
        SharedPreferences.Editor editor = preferences.edit();
        String target = match == SETTING ? key : OVERRIDE_PREFIX + key;
        Object value = values.get(key);
        Object predefined = values.get(PREDEFINED_DEFAULT);
        boolean drop = value == null
                || (value.toString().equals(String.valueOf(predefined))
                        && (match == OVERRIDE_DEFAULT || !preferences.contains(OVERRIDE_PREFIX + key)));
        if (drop) {
            editor.remove(target);
        } else if ("int".equals(type)) {
            editor.putInt(target, values.getAsInteger(key));
        } else if ("long".equals(type)) {
            editor.putLong(target, values.getAsLong(key));
        } else {
            editor.putString(target, values.getAsString(key));
        }
        editor.apply();
        getContext().getContentResolver().notifyChange(uri, null);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (URI_MATCHER.match(uri) != REMOVE) return 0;
        String key = uri.getPathSegments().get(2);
        preferences().edit().remove(key).apply();
        getContext().getContentResolver().notifyChange(uri, null);
        return 1;
    }
}
