package unnamed;

import java.util.Map;

/** The flag overrides read from an overrides file: property to (tag to value). */
public final class OverridesMap {
    public final Map map;

    public OverridesMap(Map map) {
        this.map = map;
    }
}
