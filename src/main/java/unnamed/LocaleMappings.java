package unnamed;

import java.util.HashMap;

/**
 * The recommendations' locale mappings, language or region code to the code served instead. No
 * mapping ships with the sources, so the map is empty and every locale stands for itself.
 */
public final class LocaleMappings {
    public static final HashMap<String, String> mappings = new HashMap<>();

    private LocaleMappings() {
    }
}
