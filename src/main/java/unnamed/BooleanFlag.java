package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** A boolean flag (as FloatFlag is a float one): read from the JSON configuration first, then the preferences. */
public final class BooleanFlag extends FlagDefinition {

    public BooleanFlag(String key, Boolean defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        return json.optBoolean(key, (Boolean) defaultValue);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        // Keys in a Bundle carry the ads flag prefix, as FloatFlag's do.
        String prefixedKey = "com.google.android.gms.ads.flag.".concat(key);
        return bundle.containsKey(prefixedKey)
                ? Boolean.valueOf(bundle.getBoolean(prefixedKey))
                : (Boolean) defaultValue;
    }

    @Override
    public final Object readFromPreferences(SharedPreferences prefs) {
        return Boolean.valueOf(prefs.getBoolean(key, (Boolean) defaultValue));
    }
}
