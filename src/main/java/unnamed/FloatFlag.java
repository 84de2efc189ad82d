/*
 * Float-valued flag that reads its value from JSON, a Bundle or SharedPreferences, each falling
 * back to the default when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends FlagDefinition {

    public FloatFlag(String key, Float defaultValue) {
        super(1, key, defaultValue);
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        // The float default is widened to double for optDouble and the result narrowed back, so a
        // JSON number beyond float range becomes infinity.
        double fallback = ((Float) defaultValue).floatValue();
        return (float) json.optDouble(key, fallback);
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        // Bundle keys carry a fixed prefix, so key "x" is looked up as that prefix followed by
        // "x".
        String prefixedKey = "com.google.android.gms.ads.flag.".concat(key);
        return bundle.containsKey(prefixedKey)
                ? Float.valueOf(bundle.getFloat(prefixedKey))
                : (Float) defaultValue;
    }

    @Override
    public final Object readFromPreferences(SharedPreferences prefs) {
        return Float.valueOf(prefs.getFloat(key, (Float) defaultValue));
    }
}
