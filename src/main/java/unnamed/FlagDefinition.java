package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A flag a FlagStore resolves: its key, where it is read from (type 2: the extras bundle only;
 * type 1: the JSON configuration first, then the preferences; else the preferences) and its
 * default. Each flag reads its own value type from those sources (FloatFlag; AdsFlag was its other name).
 */
public abstract class FlagDefinition {
    public final int type;
    public final String key;
    public final Object defaultValue;

    public FlagDefinition(int type, String key, Object defaultValue) {
        this.type = type;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object readFromBundle(Bundle bundle);

    public abstract Object readFromJson(JSONObject json);

    public abstract Object readFromPreferences(SharedPreferences prefs);
}
