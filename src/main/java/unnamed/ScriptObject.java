package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A callable object of the tag language (a function such as internal.logger, or one of its
 * members): it has a name, answers a call with evaluate, and carries named properties that are
 * themselves values (silent.log ...). As a string it is its name.
 */
public abstract class ScriptObject implements SettingValue {
    public final String name;
    public final Map<String, SettingValue> properties = new HashMap<>();

    public ScriptObject(String name) {
        this.name = name;
    }

    /** Calls the object with the arguments (unevaluated values) in env. */
    public abstract SettingValue evaluate(AdRequestHolder env, List list);

    /** Sets a property; a null value removes it. */
    public final void setProperty(String key, SettingValue value) {
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
    }

    /** The property's value, undefined when it is not set. */
    public final SettingValue getProperty(String key) {
        SettingValue value = properties.get(key);
        return value != null ? value : SettingValue.UNDEFINED;
    }

    public final boolean hasProperty(String key) {
        return properties.containsKey(key);
    }

    public final String getName() {
        return name;
    }

    @Override
    public String stringValue() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
