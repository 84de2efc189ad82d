package unnamed;

import org.json.JSONObject;

/**
 * The on-device models the social SDK's app events use (ModelRequestRunnable loads them): the
 * models last given, and whether they are in use. A plain stand-in: there is no model server, so
 * fetchModels finds none.
 */
public final class ModelStore {
    public static final ModelStore INSTANCE = new ModelStore();

    /** The models by name, as last given. */
    public final JSONObject models = new JSONObject();
    public boolean enabled;

    private ModelStore() {
    }

    /** Asks the server for the current models; null when none can be had (always, here). */
    public JSONObject fetchModels() {
        return null;
    }

    /** Keeps each model of the structure under its name, replacing one of the same name. */
    public synchronized void addModels(JSONObject structure) {
        java.util.Iterator<String> names = structure.keys();
        while (names.hasNext()) {
            String name = names.next();
            try {
                models.put(name, structure.get(name));
            } catch (org.json.JSONException ignored) {
                // A name just read from the structure always has a value.
            }
        }
    }

    /** The models are in use from now on. */
    public void enable() {
        enabled = true;
    }
}
