/*
 * Each factory method passes this factory, a key and a value into a new setting object, so every
 * setting made here shares one uri and enabled flag. The argument order differs: longValue takes
 * the value first, while stringValue and booleanValue take the key first.
 */
package unnamed;

import android.net.Uri;

/** Creates typed setting accessors bound to a content URI. */
public final class ColumnValueFactory {
    public final Uri uri;
    public final boolean enabled;

    public ColumnValueFactory(Uri uri, boolean enabled, boolean unusedFlag) {
        this.uri = uri;
        this.enabled = enabled;
    }

    public final IntSetting longValue(long value, String key) {
        // The long is boxed as a Long, not narrowed to int, before it reaches IntSetting.
        Long boxed = Long.valueOf(value);
        return new IntSetting(this, key, boxed);
    }

    public final StringPreference stringValue(String key, String value) {
        return new StringPreference(this, key, value);
    }

    public final BooleanSetting booleanValue(String key, boolean value) {
        return new BooleanSetting(this, key, value);
    }
}
