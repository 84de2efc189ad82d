package unnamed;

import java.util.List;

/** A function a tag script can call, by its name (AppMetadataFunction is "internal.appMetadata"). */
public abstract class ScriptFunction {
    public final String name;

    public ScriptFunction(String name) {
        this.name = name;
    }

    /** Calls the function with the script's arguments; answers the script's value. */
    public abstract SettingValue invoke(ScriptContext context, List arguments);
}
